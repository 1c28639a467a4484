package unnamed;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.view.PreviewView;

public final class CameraPreviewHolder {
    public final PreviewOwner lifecycleOwner;
    public final PreviewView previewView;
    public final LazyValue cameraInfoLazy;
    public final LazyValue surfaceProviderLazy;
    public CameraHolder cameraControl;
    public LifecycleCamera boundCamera;

    public CameraPreviewHolder(PreviewOwner lifecycleOwner, PreviewView previewView) {
        // These getClass() calls act as null checks, so a null owner or view throws
        // NullPointerException here.
        lifecycleOwner.getClass();
        previewView.getClass();

        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;

        // Both values are computed on first access, not in the constructor.
        cameraInfoLazy = Lazies.lazy(new CameraPreviewAction(this, 0));
        surfaceProviderLazy = Lazies.lazy(new CameraPreviewAction(this, 1));
    }
}
