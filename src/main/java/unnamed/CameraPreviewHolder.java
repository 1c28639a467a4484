/*
 * Connects a CameraX camera to a PreviewView under a lifecycle owner. refresh asks for the process
 * camera provider asynchronously. Once it is ready, CameraBindTask runs on the main executor and
 * launches a coroutine in the owner's lifecycle scope, which hands the provider to
 * BindingCollector together with onBound. Failures are logged and reported through onError.
 * release waits on the same provider future, unbinds everything and clears cameraControl and
 * boundCamera. The two lazy fields are built from CameraPreviewAction with selectors 0 and 1, and
 * each is created only on first access.
 */
package unnamed;

import androidx.camera.core.CameraControl;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CameraPreviewHolder {
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;
    public final Lazy<CameraUseCases> cameraInfoLazy;
    public final Lazy surfaceProviderLazy;
    /**
     * release resets this field and boundCamera to null after unbinding, so any reader must handle
     * null.
     */
    public CameraControl cameraControl;
    public LifecycleCamera boundCamera;

    public CameraPreviewHolder(LifecycleOwner lifecycleOwner, PreviewView previewView) {
        // The getClass() calls act as null checks: a null owner or view throws
        // NullPointerException here, before any field is assigned.
        lifecycleOwner.getClass();
        previewView.getClass();

        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;

        // Neither CameraPreviewAction runs in the constructor; each runs only the first time its
        // lazy value is read.
        cameraInfoLazy = LazyKt.lazy(new CameraPreviewAction(this, 0));
        surfaceProviderLazy = LazyKt.lazy(new CameraPreviewAction(this, 1));
    }

    /**
     * Binds the back camera's preview and image analysis to the owner's lifecycle through
     * BindingCollector, dropping earlier bindings, then runs onBound; onError runs when the camera
     * cannot be had.
     */
    public final void refresh(Function0 onBound, Function0 onError) {
        // getInstance returns a future, and the bind work waits in CameraBindTask until that
        // future completes and the main executor runs the listener.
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
                // get() does not block because the listener runs only after the future is done. A
                // failed future throws, the failure is logged, and the fields below are still
                // cleared.
                future.get().unbindAll();
            } catch (Exception e) {
                AnalyticsEventLogger.logError("CameraRelease", e);
            }
            cameraControl = null;
            boundCamera = null;
        }, ContextCompat.getMainExecutor(previewView.getContext()));
    }

    /**
     * Runnable attached to the provider future; it carries the holder, the future and both
     * callbacks so binding can finish once the provider exists.
     */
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
            // BindingCollector binds the provider in the owner's lifecycle scope (main thread);
            // nothing collects after it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(holder.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                try {
                    // future.get() rethrows a provider failure, which lands in the catch below.
                    // The first lambda given to BindingCollector ignores its arguments and returns
                    // Unit.
                    return new BindingCollector((provider, next) -> Unit.INSTANCE, holder, onBound).emit(future.get(), continuation);
                } catch (Exception e) {
                    AnalyticsEventLogger.logError("CameraBind", e);
                    // onError runs inside the coroutine, after the failure has been logged.
                    onError.invoke();
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
