/*
 * Adapts an android.media.Image to ImageProxy. The constructor wraps the planes once and builds
 * fixed image info from the image's timestamp, rotation 0 and an identity matrix. Format, size and
 * the image itself are read from the wrapped Image on each call. close closes that Image, and
 * after that the Image's own getters throw IllegalStateException.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class ImageProxyAdapter implements ImageProxy {

    public final Image image;

    public final PlaneProxy[] planes;
    public final SimpleImageInfo imageInfo;

    public ImageProxyAdapter(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // A null plane array becomes an empty array, so getPlanes never returns null.
        if (planes != null) {
            this.planes = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new PlaneProxy(planes[i]);
            }
        } else {
            this.planes = new PlaneProxy[0];
        }
        ClockSource systemClock = ClockSource.SYSTEM;
        long timestampNanos = image.getTimestamp();
        Matrix matrix = new Matrix();
        // Rotation is always 0 and the transform is a new identity Matrix.
        this.imageInfo = new SimpleImageInfo(systemClock, timestampNanos, 0, matrix);
    }

    @Override
    public void close() {
        this.image.close();
    }

    @Override
    public int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public PlaneInfo[] getPlanes() {
        return this.planes;
    }

    @Override
    public ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public Image getImage() {
        return this.image;
    }
}
