/*
 * Camera control wrapper that forwards each of its methods unchanged to the delegate given at
 * construction and returns the delegate's result as is. Most methods are final. setZoomRatio,
 * enableTorch, submitCaptureRequests and startFocusAndMetering are not, so a subclass can change
 * just those while the rest keep passing through.
 */
package unnamed;

import android.graphics.Rect;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class DelegatingCameraControl implements CameraControlApi {

    /**
     * Set once and never replaced; a null delegate makes every call fail with
     * NullPointerException.
     */
    public final CameraControlApi mDelegate;

    public DelegatingCameraControl(CameraControlApi delegate) {
        mDelegate = delegate;
    }

    @Override
    public final Config getConfig() {
        return mDelegate.getConfig();
    }

    @Override
    public final void setConfig(Config config) {
        mDelegate.setConfig(config);
    }

    @Override
    public final void reset() {
        mDelegate.reset();
    }

    @Override
    public final ListenableFuture setPoint(int x, int y) {
        return mDelegate.setPoint(x, y);
    }

    @Override
    public final Rect getCropRect() {
        return mDelegate.getCropRect();
    }

    @Override
    public ListenableFuture setZoomRatio(float ratio) {
        return mDelegate.setZoomRatio(ratio);
    }

    @Override
    public ListenableFuture enableTorch(boolean torchEnabled) {
        return mDelegate.enableTorch(torchEnabled);
    }

    @Override
    public final void setFlashMode(int flashMode) {
        mDelegate.setFlashMode(flashMode);
    }

    @Override
    public final void addSessionConfig(SessionConfigBuilder builder) {
        mDelegate.addSessionConfig(builder);
    }

    /**
     * Capture mode, flash type and request list reach the delegate untouched, and the future
     * returned is the delegate's own.
     */
    @Override
    public ListenableFuture submitCaptureRequests(int captureMode, int flashType, List requests) {
        return mDelegate.submitCaptureRequests(captureMode, flashType, requests);
    }

    @Override
    public final void setScreenFlash(ScreenFlash screenFlash) {
        mDelegate.setScreenFlash(screenFlash);
    }

    @Override
    public ListenableFuture startFocusAndMetering(FocusMeteringAction action) {
        return mDelegate.startFocusAndMetering(action);
    }
}
