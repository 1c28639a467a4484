package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CameraPreviewHolder {
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final Lazy cameraInfoLazy;
    public final Lazy surfaceProviderLazy;
    public CameraControl cameraControl;
    public LifecycleCamera boundCamera;

    public CameraPreviewHolder(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        // These getClass() calls act as null checks, so a null owner or view throws
        // NullPointerException here.
        lifecycleOwner.getClass();
        previewView.getClass();

        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;

        // Both values are computed on first access, not in the constructor.
        cameraInfoLazy = LazyKt.lazy(new CameraPreviewAction(this, 0));
        surfaceProviderLazy = LazyKt.lazy(new CameraPreviewAction(this, 1));
    }

    /**
     * Binds the back camera's preview to the owner's lifecycle, dropping earlier bindings, then
     * runs onBound; onError runs when the camera cannot be had.
     */
    public final void refresh(Function0 onBound, Function0 onError) {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(previewView.getContext());
        future.addListener(new CameraBindTask(this, future, onBound, onError), ContextCompat.getMainExecutor(previewView.getContext()));
    }

    /**
     * Unbinds the camera, which also turns its torch off.
     */
    public final void release() {
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(previewView.getContext());
        future.addListener(() -> {
            try {
                future.get().unbindAll();
            } catch (Exception e) {
                AnalyticsEventLogger.logError("CameraRelease", e);
            }
            cameraControl = null;
            boundCamera = null;
        }, ContextCompat.getMainExecutor(previewView.getContext()));
    }

    public static final class CameraBindTask implements Runnable {
        public final CameraPreviewHolder holder;
        public final ListenableFuture<ProcessCameraProvider> future;
        public final Function0 onBound;
        public final Function0 onError;

        public CameraBindTask(CameraPreviewHolder holder, ListenableFuture<ProcessCameraProvider> future, Function0 onBound, Function0 onError) {
            this.holder = holder;
            this.future = future;
            this.onBound = onBound;
            this.onError = onError;
        }

        @Override
        public final void run() {
            CameraPreviewHolder holder = this.holder;
            try {
                ProcessCameraProvider provider = future.get();
                provider.unbindAll();
                Preview preview = (Preview) holder.cameraInfoLazy.getValue();
                holder.boundCamera = (LifecycleCamera) provider.bindToLifecycle(holder.lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview);
                holder.cameraControl = holder.boundCamera.getCameraControl();
                // Attached after binding, as the preview starts only once it has a surface.
                preview.setSurfaceProvider((Preview.SurfaceProvider) holder.surfaceProviderLazy.getValue());
            } catch (Exception e) {
                AnalyticsEventLogger.logError("CameraBind", e);
                onError.invoke();
                return;
            }
            onBound.invoke();
        }
    }
}
