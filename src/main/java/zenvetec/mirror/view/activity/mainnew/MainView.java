package zenvetec.mirror.view.activity.mainnew;

import androidx.annotation.NonNull;

/**
 * What MainPresenter tells the photo main screen: the camera preview starting and stopping, the
 * light, the zoom it starts with and each photo saved into the app's pictures folder.
 */
public interface MainView {
    void onCameraStarted();

    void onCameraStopped();

    /**
     * The camera shown as running (true) or as off: optic icon, zoom, blank and photo button.
     */
    void setCameraActive(boolean requesting);

    void onFlashlightOn();

    void onFlashlightOff();

    void setLightAvailable(boolean isLightAvailable);

    /**
     * Zoom in percent (100..400).
     */
    void setInitialZoom(int intensity);

    void onPhotoSaved(@NonNull String path);
}
