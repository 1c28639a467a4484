/*
 * Fakes one camera frame for CameraX's ImageAnalysis in tests. deliver builds a Frame and passes
 * it to the analysis's internal analyzer, so the app's analyzer receives it as it would a real
 * camera frame. Frame holds three planes, each filled with a single value, with sizes and strides
 * in 4:2:0 layout. Its image info carries the requested rotation.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;

/**
 * Robolectric's camera takes CameraX's capture requests and answers none, so no frame ever reaches
 * an image analysis. This hands the analysis one frame, one plain colour in YUV_420_888, where the
 * camera's frames enter it (its analyzer, on the executor the app gave).
 */
public final class CameraFrames {
    private CameraFrames() {
    }

    public static void deliver(ImageAnalysis analysis, int width, int height, int rotationDegrees, int y, int u, int v) {
        analysis.mImageAnalysisAbstractAnalyzer.analyzeImage(new Frame(width, height, rotationDegrees, y, u, v));
    }

    private static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final ImageInfo info;
        private final PlaneProxy[] planes;
        private Rect cropRect;

        Frame(int width, int height, int rotationDegrees, int y, int u, int v) {
            this.width = width;
            this.height = height;
            this.cropRect = new Rect(0, 0, width, height);
            // Carries rotationDegrees, so a consumer reads it through
            // getImageInfo().getRotationDegrees().
            this.info = ImmutableImageInfo.create(TagBundle.emptyBundle(), 1L, rotationDegrees, new Matrix(), 0);
            // Y has one byte per pixel, while U and V each have one per 2x2 block: half the row
            // stride and a quarter of the size. A 4x2 frame gets 8, 2 and 2 bytes.
            this.planes = new PlaneProxy[] {plane(width, width * height, y), plane(width / 2, width * height / 4, u), plane(width / 2, width * height / 4, v)};
        }

        private static PlaneProxy plane(int rowStride, int size, int value) {
            byte[] bytes = new byte[size];
            // Values above 127 wrap to negative bytes; readers that mask with 0xFF get the
            // original 0..255 back.
            java.util.Arrays.fill(bytes, (byte) value);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    // Pixel stride 1: a plane's samples are packed next to each other with no
                    // interleaving.
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            // The full frame, unless setCropRect replaced it.
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            // No media Image stands behind this frame.
            return null;
        }
    }
}
