package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.widget.FlashlightWidget;

/**
 * The one light control of the app: switches the device torch (the camera with a flash unit,
 * through the camera service), stores "lightOn" in the app's settings, and brings the home-screen
 * widget and the quick-launch notification in line. The notification button, the widget
 * (FlashlightManager.controller) and the main screen all go through it.
 */
public final class FlashlightToggle {

    public static final FlashlightToggle instance = new FlashlightToggle();

    /**
     * The torch camera, looked up on first use; kept once found so that on and off always reach
     * the same camera.
     */
    private String cameraId;

    public final void enable() {
        setLight(true);
    }

    public final void disable() {
        setLight(false);
    }

    public final void turnOn() {
        setLight(true);
    }

    public final void turnOff() {
        setLight(false);
    }

    private void setLight(boolean on) {
        if (cameraId == null) {
            cameraId = (String) new ServiceFactory(8).invoke();
        }
        CameraManager cameraManager = (CameraManager) BatteryNotifications.getContext()
            .getSystemService(Context.CAMERA_SERVICE);
        // A device without a usable flash (or a camera in use) refuses; the failure is logged and
        // the stored state still follows the request.
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (Exception e) {
            AnalyticsEventLogger.instance.logError("Torch mode error", e);
        }
        MirrorBaseApplication.Companion.getComponent().preferences.putBoolean("lightOn", on);
        FlashlightWidget.updateWidgets(on);
        // The notification button offers the opposite action: "enable" while the light is off.
        BatteryNotifications.flashlightEnabled = !on;
        BatteryNotifications.show(BatteryStatus.read(BatteryNotifications.getContext()));
    }
}
