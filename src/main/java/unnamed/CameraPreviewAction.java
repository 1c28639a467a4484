package unnamed;

import androidx.camera.core.Preview;

import kotlin.jvm.functions.Function0;

/**
 * CameraPreviewHolder's lazy values: 0 the preview use case, 1 the preview view's surface
 * provider.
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
            return new Preview.Builder().build();
        }
        return holder.previewView.getSurfaceProvider();
    }
}
