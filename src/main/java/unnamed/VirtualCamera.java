/*
 * Wraps a CameraInternal: camera state comes straight from the wrapped camera, while control and
 * info are wrapper objects built once at construction around the wrapped camera's own. Use-case
 * callbacks check for the main thread and then forward to the given listener. Attaching or
 * detaching use cases always throws UnsupportedOperationException, and getHasTransform reports
 * false.
 */
package unnamed;

import java.util.ArrayList;

public final class VirtualCamera implements CameraInternal {
    public final CameraInternal camera;
    public final VirtualCameraInfo info;
    public final UseCaseStateCallback listener;
    public final VirtualCameraControl state;

    public VirtualCamera(CameraInternal cameraInternal, UseCaseStateCallback callback, ControlConfig context) {
        this.camera = cameraInternal;
        this.listener = callback;
        // Both wrappers capture the wrapped camera's control and info at construction, so later
        // getter calls return these same objects.
        this.state = new VirtualCameraControl(cameraInternal.getCameraControlInternal(), context);
        this.info = new VirtualCameraInfo(cameraInternal.getCameraInfoInternal());
    }

    @Override
    public final void onUseCaseResumed(UseCase useCase) {
        // Each callback first runs RuntimeUtils.checkMainThread, then forwards the same use case
        // to the listener unchanged.
        RuntimeUtils.checkMainThread();
        this.listener.onUseCaseResumed(useCase);
    }

    @Override
    public final void onUseCaseAttached(UseCase useCase) {
        RuntimeUtils.checkMainThread();
        this.listener.onUseCaseAttached(useCase);
    }

    @Override // unnamed.CameraInternal
    public final StateObservable getCameraState() {
        return this.camera.getCameraState();
    }

    @Override // unnamed.CameraInternal
    public final CameraControlInternal getCameraControlInternal() {
        return this.state;
    }

    @Override
    public final void onUseCaseUpdated(UseCase useCase) {
        RuntimeUtils.checkMainThread();
        this.listener.onUseCaseUpdated(useCase);
    }

    @Override // unnamed.CameraInternal
    public final void attachUseCases(ArrayList useCases) {
        // Throws for any input, including an empty list.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override // unnamed.CameraInternal
    public final void detachUseCases(ArrayList useCases) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override // unnamed.CameraInternal
    public final boolean getHasTransform() {
        return false;
    }

    @Override // unnamed.CameraInternal
    public final CameraInfoInternal getCameraInfoInternal() {
        return this.info;
    }

    @Override
    public final void onUseCaseDetached(UseCase useCase) {
        RuntimeUtils.checkMainThread();
        this.listener.onUseCaseDetached(useCase);
    }
}
