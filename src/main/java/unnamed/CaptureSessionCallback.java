/*
 * Base listener for the lifecycle events of a synchronized capture session. Every hook has an
 * empty body, so a subclass overrides only the events it cares about and all the others are
 * quietly ignored.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

public abstract class CaptureSessionCallback {
    public void onCreated(final SynchronizedCaptureSession session) {
    }

    public void onConfigured(final SynchronizedCaptureSession session) {
    }

    public void onActive(final SynchronizedCaptureSession session) {
    }

    public void onIdle(final SynchronizedCaptureSession session) {
    }

    public void onClosed(final SynchronizedCaptureSession session) {
    }

    public void onReady(final SynchronizedCaptureSession session) {
    }

    public void onFlushed(final SynchronizedCaptureSession session) {
    }

    /**
     * Also receives the surface that the session reports as prepared.
     */
    public void onSurfacePrepared(final SynchronizedCaptureSession session, final Surface surface) {
    }
}
