/*
 * Zoom control drawn as one of thirteen frame images, each paired by index with a zoom percent
 * from 100 to 400. Clicks on the 1x, 2x and 4x views log an event and animate to that level.
 * Touches on the image go to the gesture detector and touch listener set up in initViews.
 * setZoomLevel clamps the value, then either jumps straight to a frame or posts a
 * ZoomFrameAnimation on the handler through animateZoomTo. onLayout derives the pixel geometry
 * (pivotX, stepWidth, scrollOffset) that ties a frame index to a horizontal position.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import unnamed.AnalyticsEventLogger;
import unnamed.ZoomBarEvents;
import unnamed.ZoomFrameAnimation;
import unnamed.ZoomGestureListener;
import unnamed.ZoomListener;
import unnamed.ZoomTouchListener;

public class FlashlightZoomView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Frame i is shown for zoomLevels[i]; both arrays must keep the same length of 13, which
     * indexOfZoomLevel hardcodes.
     */
    public static final int[] zoomFrameDrawables = {
            R.drawable.frame_0,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,
            R.drawable.frame_6,
            R.drawable.frame_7,
            R.drawable.frame_8,
            R.drawable.frame_9,
            R.drawable.frame_10,
            R.drawable.frame_11,
            R.drawable.frame_12};
    /**
     * Steps are about 16.7 points apart up to 200 and about 33.3 apart above it.
     */
    public static final int[] zoomLevels = {
            100,
            117,
            133,
            150,
            167,
            183,
            200,
            233,
            267,
            300,
            333,
            367,
            400};
    /**
     * Equals 12, the highest frame index, and divides the track width in onLayout.
     */
    public static final float maxFrameIndex = FlashlightZoomView.zoomFrameDrawables.length - 1;
    public ImageView zoomImageView;
    public View zoom1xView;
    public View zoom2xView;
    public View zoom4xView;
    /**
     * Horizontal position of the current frame relative to pivotX, rewritten by onLayout and by a
     * non-animated setZoomLevel.
     */
    public float scrollOffset;
    public int zoomPercent;
    public ZoomListener zoomListener;
    public Handler handler;
    public float pivotX;
    public float stepWidth;
    public boolean lightOn;

    /**
     * Linear search; a value not in the table, such as 110, maps to index 0, so setZoomLevel(110,
     * false) stores 110 but shows the 100 frame.
     */
    public static int indexOfZoomLevel(int n) {
        for (int i = 0; i < 13; ++i) {
            if (zoomLevels[i] == n) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns when both levels share a frame index; otherwise it posts the animation from the
     * current index to the target index 30 ms later. zoomPercent is not changed here.
     */
    public final void animateZoomTo(int zoom, int delay) {
        int idx1 = indexOfZoomLevel(zoomPercent);
        int idx2 = indexOfZoomLevel(zoom);
        if (idx1 == idx2) {
            return;
        }
        ZoomFrameAnimation animation = new ZoomFrameAnimation(this, idx1, idx2, delay);
        handler.postDelayed(animation, 30);
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.flashlight_zoom_view, this);
        zoomImageView = findViewById(R.id.flashlight_zoom_view);
        zoom1xView = findViewById(R.id.zoom_1x_view);
        zoom2xView = findViewById(R.id.zoom_2x_view);
        zoom4xView = findViewById(R.id.zoom_4x_view);
        zoom1xView.setOnClickListener(this);
        zoom2xView.setOnClickListener(this);
        zoom4xView.setOnClickListener(this);
        // The no-argument Handler binds to the constructing thread's looper, so the view must be
        // built on a looper thread, normally the UI thread.
        handler = new Handler();
        GestureDetector gestureDetector = new GestureDetector(getContext(), new ZoomGestureListener(this));
        // Touches on the image reach ZoomTouchListener, which receives the detector wired to
        // ZoomGestureListener.
        zoomImageView.setOnTouchListener(new ZoomTouchListener(this, gestureDetector));
    }

    /**
     * Recurses into nested groups before setting each child, so every descendant of viewGroup
     * follows enabled; viewGroup itself is left unchanged.
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup
                    && ((ViewGroup) childAt).getChildCount() > 0) {
                setChildrenEnabled((ViewGroup) childAt, enabled);
            }
            childAt.setEnabled(enabled);
        }
    }

    /**
     * Example: 450 is clamped to 400. When the clamped value equals zoomPercent, the method
     * returns before pending callbacks are cancelled.
     */
    public final void setZoomLevel(int zoom, boolean animate) {
        if (zoom > 400)
            zoom = 400;
        if (zoom < 100)
            zoom = 100;
        if (zoom == zoomPercent)
            return;
        // Removes every posted callback on this handler, including any ZoomFrameAnimation not yet
        // run, before the new change starts.
        handler.removeCallbacksAndMessages(null);
        if (animate) {
            // The animated path starts from the current zoomPercent's frame and does not set
            // zoomPercent itself.
            animateZoomTo(zoom, 1);
        } else {
            zoomPercent = zoom;
            int zoomIndex = indexOfZoomLevel(zoom);
            // Same formula as in onLayout; before the first layout, stepWidth and pivotX are still
            // 0, so scrollOffset stays 0.
            scrollOffset = stepWidth * zoomIndex - pivotX;
            zoomImageView.setImageResource(zoomFrameDrawables[zoomIndex]);
        }
    }

    /**
     * Each constructor sets the same defaults (offset 0, zoom 100) before initViews inflates the
     * layout.
     */
    public FlashlightZoomView(Context context, AttributeSet set, int defStyleAttr,
            int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        scrollOffset = 0.0F;
        zoomPercent = 100;
        initViews();
    }

    public FlashlightZoomView(Context context, AttributeSet set) {
        super(context, set);
        scrollOffset = 0.0F;
        zoomPercent = 100;
        initViews();
    }

    public FlashlightZoomView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        scrollOffset = 0.0F;
        zoomPercent = 100;
        initViews();
    }

    public FlashlightZoomView(Context context) {
        super(context);
        scrollOffset = 0.0F;
        zoomPercent = 100;
        initViews();
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        AnalyticsEventLogger analytics = AnalyticsEventLogger.instance;
        if (viewId == R.id.zoom_1x_view) {
            analytics.logEvent(ZoomBarEvents.zoomClick(100L));
            setZoomLevel(100, true);
        } else if (viewId == R.id.zoom_2x_view) {
            analytics.logEvent(ZoomBarEvents.zoomClick(200L));
            setZoomLevel(200, true);
        } else if (viewId == R.id.zoom_4x_view) {
            analytics.logEvent(ZoomBarEvents.zoomClick(400L));
            setZoomLevel(400, true);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // pivotX is half of five sixths of the width, and stepWidth spreads twice pivotX over the
        // 12 frame gaps; a 720 px wide view gives pivotX 300 and stepWidth 50, so zoom 200 (index
        // 6) yields scrollOffset 0.
        pivotX = (((float) getWidth() / 6) * 5) / 2.0F;
        stepWidth = (pivotX + pivotX) / maxFrameIndex;
        // Recomputed on every layout, so a change of width keeps the offset matched to the current
        // frame.
        scrollOffset = (indexOfZoomLevel(zoomPercent) * stepWidth) - pivotX;
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // Propagates to every descendant, including zoomImageView and the three zoom buttons.
        setChildrenEnabled(this, z);
    }

    public void setInitialZoom(int i) {
        // Jumps straight to the clamped level's frame, with no animation.
        setZoomLevel(i, false);
    }

    public void setListener(ZoomListener listener) {
        zoomListener = listener;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomImageView.setEnabled(enabled);
    }

    /**
     * The light state of the optic view: zooming works only while the light is on.
     */
    public void turnLightOn() {
        lightOn = true;
        setZoomEnabled(true);
    }

    /**
     * Disables only touch zoom on the image; the 1x, 2x and 4x buttons stay clickable.
     */
    public void turnLightOff() {
        lightOn = false;
        setZoomEnabled(false);
    }

    public boolean isLightOn() {
        return lightOn;
    }

    public int getZoom() {
        return zoomPercent;
    }

    public boolean getZoomEnabled() {
        return zoomImageView.isEnabled();
    }
}
