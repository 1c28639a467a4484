/*
 * Adds tick-mark drawing and tinting to a seek bar on top of ProgressHelper's attribute handling.
 * loadFromAttributes reads the thumb, the tick-mark drawable and the tint settings from the seek
 * bar's styled attributes and attaches the tick mark to the view. applyTint then pushes any stored
 * tint onto the tick mark, and drawTickMarks paints one mark per progress step across the padded
 * track. The tick mark and the tint fields are shared state: they are set during loading and read
 * by both later methods.
 */
package ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import attrs.Styleable;

import drawables.DrawableDirection;
import drawables.DrawableTint;

import viewcompat.ViewDirection;
import viewcompat.ViewSupport;

public final class SeekBarTickHelper extends ProgressHelper {
    /**
     * Set only when the matching attribute is present, so an absent attribute is told apart from a
     * null value; the same holds for hasTintMode.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final SeekBarView seekBar;
    public Drawable tickMark;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;

    public SeekBarTickHelper(SeekBarView seekBarView) {
        super(seekBarView);
        this.seekBar = seekBarView;
    }

    @Override // ui.compat.ProgressHelper
    public final void loadFromAttributes(AttributeSet attributeSet, int i2) {
        super.loadFromAttributes(attributeSet, i2);
        SeekBarView seekBarView = this.seekBar;
        Context context = seekBarView.getContext();
        int[] iArr = Styleable.SEEK_BAR;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attributeSet, iArr, i2, 0);
        ViewSupport.saveAttributeData(seekBarView, seekBarView.getContext(), iArr, attributeSet, styledAttributes.typedArray, i2, 0);
        Drawable drawableC = styledAttributes.getKnownDrawable(0);
        if (drawableC != null) {
            seekBarView.setThumb(drawableC);
        }
        Drawable drawableB = styledAttributes.getDrawable(1);
        // Detach the previous tick mark so it no longer asks this view to redraw.
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = drawableB;
        if (drawableB != null) {
            // The callback lets the drawable invalidate the seek bar, and copying the direction
            // and drawable state makes it match the view at once.
            drawableB.setCallback(seekBarView);
            DrawableDirection.setLayoutDirection(drawableB, ViewDirection.getLayoutDirection(seekBarView));
            if (drawableB.isStateful()) {
                drawableB.setState(seekBarView.getDrawableState());
            }
            // Only tint stored by an earlier load applies here; the tint attributes read below are
            // applied again at the end.
            applyTint();
        }
        seekBarView.invalidate();
        TypedArray typedArray = styledAttributes.typedArray;
        if (typedArray.hasValue(3)) {
            this.tintMode = TintModeParser.parse(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = styledAttributes.getColorStateList(2);
            this.hasTintList = true;
        }
        // The typed array is recycled before the final tint pass because the tint values have
        // already been copied into fields.
        styledAttributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        if (this.tickMark != null) {
            if (this.hasTintList || this.hasTintMode) {
                // Mutate so that tinting this instance does not change other drawables that share
                // its constant state.
                Drawable drawableMutate = this.tickMark.mutate();
                this.tickMark = drawableMutate;
                if (this.hasTintList) {
                    DrawableTint.setTintList(drawableMutate, this.tintList);
                }
                if (this.hasTintMode) {
                    DrawableTint.setTintMode(this.tickMark, this.tintMode);
                }
                // Re-apply the view's state so that a state-dependent tint list resolves to the
                // current colour.
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            SeekBarView seekBarView = this.seekBar;
            int max = seekBarView.getMax();
            // With max 0 or 1, no marks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-extent of 1, giving a 2-pixel
                // mark; a width of 9 gives a half of 4 and bounds from -4 to 4.
                if (intrinsicWidth >= 0) {
                    intrinsicWidth /= 2;
                } else {
                    intrinsicWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    intrinsicHeight /= 2;
                } else {
                    intrinsicHeight = 1;
                }
                this.tickMark.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);
                // Gap between marks: a width of 220 with 10-pixel padding on each side and max 4
                // gives 200 / 4 = 50.
                float width = (float) ((seekBarView.getWidth() - seekBarView.getPaddingLeft()) - seekBarView.getPaddingRight()) / max;
                int iSave = canvas.save();
                canvas.translate(seekBarView.getPaddingLeft(), seekBarView.getHeight() / 2);
                int i2 = 0;
                // The loop runs max + 1 times so that marks sit at both ends; in the example above
                // they fall at x = 10, 60, 110, 160 and 210, centred vertically.
                while (i2 <= max) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                    i2++;
                }
                // Undo the translations so that later drawing on the canvas is unaffected.
                canvas.restoreToCount(iSave);
            }
        }
    }
}
