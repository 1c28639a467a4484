package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

/**
 * Touches on the camera preview; kind 0: a tap focuses and meters the bound camera at the tapped
 * point.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final CameraPreviewHolder holder;
    public final int kind;

    public PreviewTouchListener(CameraPreviewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CameraControl cameraControl = holder.cameraControl;
        // With no bound camera (binding failed, or released) there is nothing to focus.
        if (cameraControl == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The view's factory maps the tap through the preview's scale and rotation.
            MeteringPoint point = holder.previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
            cameraControl.startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
            AnalyticsEventLogger.logEvent("MainFocusClick");
        }
        // The whole gesture is taken, so its up event comes here too.
        return true;
    }
}
