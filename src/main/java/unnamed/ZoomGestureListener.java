package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import zenvetec.mirror.view.FlashlightZoomView;

/**
 * Dragging on the zoom bar: moving right zooms in, left zooms out, one level per stepWidth.
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FlashlightZoomView view;

    public ZoomGestureListener(FlashlightZoomView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // A drag replaces any running frame animation.
        view.handler.removeCallbacksAndMessages(null);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        FlashlightZoomView view = this.view;
        if (view.stepWidth <= 0) {
            return false;
        }
        // distanceX is the last position minus the new one, so a move to the right is negative.
        float offset = Math.max(-view.pivotX, Math.min(view.pivotX, view.scrollOffset - distanceX));
        int index = Math.round((offset + view.pivotX) / view.stepWidth);
        int zoom = FlashlightZoomView.zoomLevels[index];
        if (zoom != view.zoomPercent) {
            view.setZoomLevel(zoom, false);
            if (view.zoomListener != null) {
                view.zoomListener.onZoomChanged(zoom);
            }
        }
        // Kept unrounded, so slow drags add up to the next level.
        view.scrollOffset = offset;
        return true;
    }
}
