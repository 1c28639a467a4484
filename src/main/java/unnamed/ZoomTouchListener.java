package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import zenvetec.mirror.view.FlashlightZoomView;

/**
 * Passes touches on the zoom image to its gesture detector while zooming is enabled.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final FlashlightZoomView view;
    public final GestureDetector detector;

    public ZoomTouchListener(FlashlightZoomView view, GestureDetector detector) {
        this.view = view;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!view.getZoomEnabled()) {
            return false;
        }
        return detector.onTouchEvent(event);
    }
}
