/*
 * Shows its drawable scaled uniformly to fit the padded area, resting on the bottom edge and
 * centered horizontally, by switching to the MATRIX scale type and handing ImageView a computed
 * matrix. The matrix needs the real size, so the constructor applies it at once only when the view
 * is already laid out, and otherwise defers it to the first layout pass.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class BottomCenteredImageView extends AppCompatImageView {
    public BottomCenteredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set through super so the image matrix set below takes effect, since ImageView applies it
        // only under MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        if (isLaidOut() && !isLayoutRequested()) {
            setImageMatrix(calculateImageMatrix());
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so the matrix is computed once; later resizes or new drawables
                    // do not recompute it.
                    view.removeOnLayoutChangeListener(this);
                    BottomCenteredImageView.this.setImageMatrix(BottomCenteredImageView.this.calculateImageMatrix());
                }
            });
        }
    }

    public BottomCenteredImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCenteredImageView(Context context) {
        this(context, null, 0);
    }

    // Scales the drawable to fit, aligned to the bottom and centered horizontally.
    private final Matrix calculateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        float availableHeight = (float) ((getHeight() - getPaddingTop()) - getPaddingBottom());
        float availableWidth = (float) ((getWidth() - getPaddingLeft()) - getPaddingRight());
        // The smaller ratio keeps both sides inside the space: a 200x100 area with a 50x50
        // drawable gives min(4, 2) = 2, so the drawable is drawn at 100x100.
        float scaleFactor = Math.min(availableWidth / ((float) drawable.getIntrinsicWidth()), availableHeight / ((float) drawable.getIntrinsicHeight()));
        // Shifting down by the whole leftover height pins the image to the bottom; in the example
        // that is 100 - 100 = 0.
        float drawableHeight = availableHeight - (((float) drawable.getIntrinsicHeight()) * scaleFactor);
        if (drawableHeight < 0.0f) {
            drawableHeight = 0.0f;
        }
        // Half of this is the horizontal shift, which centers the image: 200 - 100 = 100, so the
        // shift is 50 pixels.
        float drawableWidth = availableWidth - (((float) drawable.getIntrinsicWidth()) * scaleFactor);
        if (drawableWidth < 0.0f) {
            drawableWidth = 0.0f;
        }
        Matrix translationMatrix = new Matrix();
        translationMatrix.setTranslate(drawableWidth / 2.0f, drawableHeight);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleFactor, scaleFactor);
        Matrix matrix2 = new Matrix(translationMatrix);
        // preConcat yields translate times scale, so drawable points are scaled first and then
        // shifted by view pixels.
        matrix2.preConcat(scaleMatrix);
        return matrix2;
    }
}
