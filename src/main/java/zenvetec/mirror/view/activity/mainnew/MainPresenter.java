package zenvetec.mirror.view.activity.mainnew;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.android.permission.PermissionHelper;

import java.io.File;

import kotlin.Unit;

import unnamed.CameraPreviewHolder;
import unnamed.LocalStorage;
import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.camera.PhotoCapture;

/**
 * The photo main screen's logic: the back camera's preview (with the camera permission), its torch
 * as the light, the zoom (saved under "zoom") and the photos, which go into the app's pictures
 * folder and show as the gallery thumbnail.
 */
public final class MainPresenter implements BasePresenter {
    private static final String CAMERA = "android.permission.CAMERA";

    private final CameraPreviewHolder camera;
    private final MainView view;
    private final PhotoCapture photoCapture;
    private final LocalStorage settings = MirrorBaseApplication.Companion.getComponent().preferences;
    private boolean cameraActive;
    /**
     * Set while the user keeps the camera off (the optic view button, or the permission refused),
     * so a resume does not start it or ask again.
     */
    private boolean cameraOff;
    private boolean permissionAsked;
    private boolean lightOn;
    private boolean resumedBefore;

    public MainPresenter(CameraPreviewHolder camera, MainView view) {
        this.camera = camera;
        this.view = view;
        this.photoCapture = new PhotoCapture(photo -> view.onPhotoSaved(photo.getPath()));
    }

    @Override
    public void onResume(boolean force) {
        if (!resumedBefore) {
            resumedBefore = true;
            showNewestPhoto();
        }
        if (force) {
            cameraOff = false;
        }
        if (!cameraOff) {
            startCamera();
        }
    }

    /**
     * The camera is given back (its torch goes off with it) until the next resume.
     */
    @Override
    public void pause() {
        stopCamera();
    }

    /**
     * A screen opened from here came back: the gallery may have deleted the newest photo.
     */
    public void onActivityResult(boolean resultOk) {
        if (resultOk) {
            showNewestPhoto();
        }
    }

    public void onOpticViewClick() {
        if (cameraActive) {
            cameraOff = true;
            stopCamera();
            view.onCameraStopped();
        } else {
            cameraOff = false;
            startCamera();
        }
    }

    /**
     * The zoom bar is off while the camera is: a tap on it starts the camera.
     */
    public void onZoomViewTapped() {
        cameraOff = false;
        startCamera();
    }

    /**
     * The light is the camera's torch: without the camera running, the button starts it with the
     * light on.
     */
    public void onFlashlightButtonClick() {
        if (cameraActive) {
            lightOn = !lightOn;
            camera.cameraControl.enableTorch(lightOn);
            showLight();
        } else {
            lightOn = true;
            cameraOff = false;
            startCamera();
        }
    }

    public void onZoomChanged(int zoom) {
        settings.putInt(zoom, "zoom");
        if (cameraActive) {
            camera.cameraControl.setZoomRatio(zoom / 100f);
        }
    }

    /**
     * True when a photo is being taken: only while the camera runs.
     */
    public boolean takePhoto() {
        return cameraActive && photoCapture.capture(camera.cameraInfoLazy.getValue().imageAnalysis);
    }

    private void startCamera() {
        if (cameraActive) {
            return;
        }
        Activity activity = (Activity) camera.lifecycleOwner;
        if (ContextCompat.checkSelfPermission(activity, CAMERA) == PackageManager.PERMISSION_GRANTED) {
            camera.refresh(this::onCameraBound, this::onCameraFailed);
        } else if (!permissionAsked) {
            permissionAsked = true;
            PermissionHelper.requestPermission(activity, CAMERA, granted -> {
                permissionAsked = false;
                if (granted) {
                    camera.refresh(this::onCameraBound, this::onCameraFailed);
                } else {
                    cameraOff = true;
                    view.onCameraStopped();
                }
            });
        }
    }

    private void stopCamera() {
        if (cameraActive) {
            cameraActive = false;
            camera.release();
        }
    }

    private Unit onCameraBound() {
        cameraActive = true;
        view.onCameraStarted();
        view.setLightAvailable(camera.boundCamera.getCameraInfo().hasFlashUnit());
        int zoom = settings.getInt(200, "zoom");
        view.setInitialZoom(zoom);
        camera.cameraControl.setZoomRatio(zoom / 100f);
        camera.cameraControl.enableTorch(lightOn);
        showLight();
        return Unit.INSTANCE;
    }

    private Unit onCameraFailed() {
        cameraActive = false;
        view.onCameraStopped();
        return Unit.INSTANCE;
    }

    private void showLight() {
        if (lightOn) {
            view.onFlashlightOn();
        } else {
            view.onFlashlightOff();
        }
    }

    private void showNewestPhoto() {
        File newest = PhotoCapture.newestPhoto();
        // With no photo left, the empty path has the view show its placeholder.
        view.onPhotoSaved(newest != null ? newest.getPath() : "");
    }
}
