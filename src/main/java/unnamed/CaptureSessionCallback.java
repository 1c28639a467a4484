package unnamed;

import android.view.Surface;

/**
 * Every callback is an empty default, so a subclass overrides only the session events it cares
 * about.
 */
public abstract class CaptureSessionCallback {
    public void onCreated(final SyncCaptureSession session) {
    }

    public void onConfigured(final SyncCaptureSession session) {
    }

    public void onActive(final SyncCaptureSession session) {
    }

    public void onIdle(final SyncCaptureSession session) {
    }

    public void onClosed(final SyncCaptureSession session) {
    }

    public void onReady(final SyncCaptureSession session) {
    }

    public void onFlushed(final SyncCaptureSession session) {
    }

    public void onSurfacePrepared(final SyncCaptureSession session, final Surface surface) {
    }
}
