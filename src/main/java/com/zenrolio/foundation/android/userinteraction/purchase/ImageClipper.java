/*
 * Draws its children and then erases a region along its bottom, using a path that is rebuilt from
 * the current size on every layout. dispatchDraw paints that path after the children with a CLEAR
 * transfer mode, which turns those pixels transparent. The software layer set in the constructor
 * gives the erase this view's own offscreen buffer to act on.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public final class ImageClipper extends FrameLayout {
    public static final Companion Companion = new Companion();
    public final Path path = new Path();
    public final Paint paint = new Paint(1);

    public ImageClipper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint.setColor(ContextCompat.getColor(context, android.R.color.white));
        // Under CLEAR the paint color has no effect, and the covered pixels become fully
        // transparent.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 1 is View.LAYER_TYPE_SOFTWARE, so the clear removes only this view's own drawing and not
        // what lies behind it.
        setLayerType(1, null);
    }

    public ImageClipper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageClipper(Context context) {
        this(context, null, 0);
    }

    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super so it erases over the children; drawn first, the children would cover
        // it.
        canvas.drawPath(this.path, this.paint);
    }

    // Builds the area below a convex curve along the bottom edge, which is cleared when drawn.
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reset so each layout replaces the outline instead of adding to the old one.
        this.path.reset();
        float height = (float) getHeight();
        float width = (float) getWidth();
        // On an empty path this acts as a move. For 400x200 the outline runs from (0,200) up to
        // (0,170), curves via control (100,200) to (200,200), then via (300,200) to (400,170),
        // then drops to (400,200).
        this.path.setLastPoint(0.0f, height);
        this.path.lineTo(0.0f, height - (0.15f * height));
        this.path.quadTo(width / 4.0f, height, ((float) getWidth()) * 0.5f, height);
        this.path.quadTo(width - (width / 4.0f), height, width, height - (0.15f * height));
        this.path.lineTo(width, height);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
