/*
 * Paints a frame covering the band between the view's edges and an inset rounded rectangle. Each
 * constructor creates the path and paint before calling initBorder. initBorder loads the inset
 * margins and corner radius from dimension resources and builds an animator. onSizeChanged
 * rebuilds the inner rounded rectangle for the new size. onDraw clips that rectangle out and fills
 * everything left with paint.
 */
package zenvetec.mirror.view;

import ad.ValueHolder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zenrolio.flashlight.R;

import d4.UpdateListener;

public class PreviewBorder extends View {
    public static final int defaultValue = 0;
    public ValueAnimator animator;
    public final ValueHolder colorHelper = new ValueHolder();
    public final ValueHolder marginHelper = new ValueHolder();
    public final Path path;
    public final Paint paint;
    /**
     * Holds inset distances, not coordinates: right and bottom are measured from the right and
     * bottom edges.
     */
    public final RectF margins = new RectF();
    /**
     * Used as both the x and y corner radius.
     */
    public float edgeRadius;

    public final void initBorder() {
        Resources resources = getResources();
        float leftMargin = resources.getDimension(R.dimen.light_frame_left_margin);
        marginHelper.getClass();
        float rightMargin = resources.getDimension(R.dimen.light_frame_right_margin);
        float topMargin = resources.getDimension(R.dimen.light_frame_top_margin);
        float bottomMargin = resources.getDimension(R.dimen.light_frame_bottom_margin);
        float radius = resources.getDimension(R.dimen.light_frame_edge_radius);
        margins.set(leftMargin, topMargin, rightMargin, bottomMargin);
        edgeRadius = radius;
        float d = resources.getDimension(R.dimen.freeze_border_width);
        colorHelper.getClass();
        int color1 = resources.getColor(R.color.freeze_border);
        // Color 0 is fully transparent in ARGB, so the frame starts invisible.
        paint.setColor(0);
        // Runs from 0 to 1 over 125 ms with deceleration. Each frame is reported to the listener,
        // which is given this view.
        animator = ValueAnimator.ofFloat(0F, 1F).setDuration(125);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new UpdateListener(this, 7));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is the inside of the frame: the view inset by the margins, with rounded corners.
        path.reset();
        // Example: a 1080x1920 view with 20px side margins and 40px top and bottom margins gives a
        // rectangle from (20,40) to (1060,1880).
        path.addRoundRect(margins.left, margins.top, w - margins.right, h - margins.bottom, edgeRadius, edgeRadius, Path.Direction.CW);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // DIFFERENCE removes the inner rounded rectangle, so the full-size rectangle below paints
        // only the frame band.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    public PreviewBorder(Context context) {
        super(context);
        RectF bounds = new RectF();
        // Must run before initBorder, which writes to paint. The path stays empty until the first
        // size change.
        path = new Path();
        paint = new Paint();
        initBorder();
    }

    public PreviewBorder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        RectF bounds = new RectF();
        path = new Path();
        paint = new Paint();
        initBorder();
    }

    public PreviewBorder(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        RectF bounds = new RectF();
        path = new Path();
        paint = new Paint();
        initBorder();
    }

    public PreviewBorder(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        RectF bounds = new RectF();
        path = new Path();
        paint = new Paint();
        initBorder();
    }
}
