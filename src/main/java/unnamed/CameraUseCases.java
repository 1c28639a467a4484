package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ViewPort;

/**
 * The use cases the optic view binds as one group: the preview and an image analysis, both cropped
 * to the preview view's viewport.
 */
public final class CameraUseCases {
    public final ViewPort viewPort;
    public final ImageAnalysis imageAnalysis;
    public final Preview preview;

    public CameraUseCases(ViewPort viewPort, ImageAnalysis imageAnalysis, Preview preview) {
        this.viewPort = viewPort;
        this.imageAnalysis = imageAnalysis;
        this.preview = preview;
    }
}
