/*
 * Relays camera manager availability callbacks onto the given executor as tasks: priority changes,
 * and each camera ID becoming available or unavailable. The closed flag, guarded by lock, stops
 * new tasks from being queued.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final Object lock = new Object();
    public final CameraExecutor executor;
    /**
     * Read only under lock here. Setting it while holding the same lock guarantees that no
     * callback submits a task afterwards.
     */
    public boolean closed = false;
    public final CameraAvailabilityObserver listener;

    public CameraAvailabilityListener(CameraExecutor executor, CameraAvailabilityObserver listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new IndexedRunnable(this, 11));
            }
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAvailable(String str) {
        synchronized (this.lock) {
            if (!this.closed) {
                // The last argument tells the task which event it carries, 0 for available and 1
                // for unavailable, paired with the camera ID.
                this.executor.execute(new AvailabilityChangeTask(this, str, 0));
            }
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraUnavailable(String str) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new AvailabilityChangeTask(this, str, 1));
            }
        }
    }
}
