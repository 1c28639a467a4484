package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import kotlin.jvm.functions.Function0;

/**
 * CameraPreviewHolder's lazy values: 0 the use cases to bind (the preview view's viewport, an
 * image analysis and the preview), 1 the preview view's surface provider.
 */
public final class CameraPreviewAction implements Function0 {
    public final CameraPreviewHolder holder;
    public final int kind;

    public CameraPreviewAction(CameraPreviewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return new CameraUseCases(holder.previewView.getViewPort(), new ImageAnalysis.Builder().build(), new Preview.Builder().build());
        }
        return holder.previewView.getSurfaceProvider();
    }
}
