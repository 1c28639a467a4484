/*
 * Turns one camera frame into a saved photo. capture installs this object as the analyzer of an
 * ImageAnalysis, running on a single background thread. analyze takes the first frame, detaches
 * itself, converts the YUV planes to an upright bitmap with toBitmap, writes it with save and
 * posts the file to the Callback on the main thread. The analysis field is both the busy flag and
 * the handle used to detach, and it stays set until a task posted from analyze clears it. folder
 * and newestPhoto let the caller find what was saved.
 */
package zenvetec.mirror.camera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mirror.storage.FileRepository;
import unnamed.AnalyticsEventLogger;

/**
 * Takes a photo from the camera's image analysis: the next frame, cut to what the preview shows
 * and turned upright, is written as a JPEG into the app's pictures folder, which the gallery
 * shows.
 */
public final class PhotoCapture implements ImageAnalysis.Analyzer {
    private static final int JPEG_QUALITY = 95;

    /**
     * One thread, so frames are converted and written one after another and never on the main
     * thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Callback callback;
    /**
     * Non-null from capture until the clearing task posted by analyze runs; volatile because
     * analyze reads it on the executor thread.
     */
    private volatile ImageAnalysis analysis;

    public interface Callback {
        /**
         * On the main thread, with the photo's file.
         */
        void onPhotoSaved(File photo);
    }

    public PhotoCapture(Callback callback) {
        this.callback = callback;
    }

    /**
     * The folder the gallery shows.
     */
    public static File folder() {
        return FileRepository.Companion.getInstance().getFolder();
    }

    /**
     * The newest photo in the folder, or null when there is none.
     */
    public static File newestPhoto() {
        // listFiles gives null when the folder is missing or cannot be listed, and that leaves
        // newest null.
        File[] files = folder().listFiles(file -> FileRepository.Companion.getInstance().isImageFile(file));
        File newest = null;
        if (files != null) {
            for (File file : files) {
                // Only a strictly newer file replaces the current one, so of two files with the
                // same time the one listed first stays.
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    /**
     * Asks the analysis for its next frame; false while a photo is still being taken.
     */
    public boolean capture(ImageAnalysis imageAnalysis) {
        if (analysis != null) {
            return false;
        }
        analysis = imageAnalysis;
        // The analyzer runs on the single-thread executor, so analyze and the conversion happen
        // off the main thread.
        imageAnalysis.setAnalyzer(executor, this);
        return true;
    }

    @Override
    public void analyze(ImageProxy image) {
        ImageAnalysis source = analysis;
        // One frame makes one photo: the analysis is left before the frame is written.
        if (source != null) {
            source.clearAnalyzer();
        }
        try {
            File photo = save(toBitmap(image, image.getImageInfo().getRotationDegrees()));
            // The callback reaches the caller on the main thread through mainHandler.
            mainHandler.post(() -> callback.onPhotoSaved(photo));
        } catch (IOException | RuntimeException e) {
            // A failed conversion or write is logged and no callback follows, but the finally
            // still closes the frame and clears the busy flag.
            AnalyticsEventLogger.logError("PhotoCapture", e);
        } finally {
            image.close();
            // Posted rather than set here, so the flag is cleared only after the photo's callback,
            // which was posted first to the same looper.
            mainHandler.post(() -> analysis = null);
        }
    }

    /**
     * The frame's YUV_420_888 planes within its crop rect as an ARGB bitmap (BT.601), turned by
     * rotationDegrees (clockwise) so that it stands upright.
     */
    private static Bitmap toBitmap(ImageProxy image, int rotationDegrees) {
        Rect crop = image.getCropRect();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yPlane = planes[0].getBuffer();
        ByteBuffer uPlane = planes[1].getBuffer();
        ByteBuffer vPlane = planes[2].getBuffer();
        int width = crop.width();
        int height = crop.height();
        // At 90 or 270 degrees the output bitmap swaps width and height.
        boolean sideways = rotationDegrees == 90 || rotationDegrees == 270;
        int outWidth = sideways ? height : width;
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            int y0 = row + crop.top;
            for (int column = 0; column < width; column++) {
                int x0 = column + crop.left;
                // Y is offset by 16 and U, V by 128 about their centres; the & 0xFF reads the
                // signed byte as 0..255.
                int y = (yPlane.get(y0 * planes[0].getRowStride() + x0 * planes[0].getPixelStride()) & 0xFF) - 16;
                // Chroma is subsampled 2x2, so halved coordinates pick the U and V sample shared
                // by a block of four pixels.
                int u = (uPlane.get(y0 / 2 * planes[1].getRowStride() + x0 / 2 * planes[1].getPixelStride()) & 0xFF) - 128;
                int v = (vPlane.get(y0 / 2 * planes[2].getRowStride() + x0 / 2 * planes[2].getPixelStride()) & 0xFF) - 128;
                // Fixed-point arithmetic: each weighted sum is divided by 1024 through the shift,
                // then clamped to 0..255. For Y 235 and U, V 128, y is 219, luma is 261048, and
                // all three channels come to 254.
                int luma = 1192 * Math.max(y, 0);
                int red = clamp((luma + 1634 * v) >> 10);
                int green = clamp((luma - 833 * v - 400 * u) >> 10);
                int blue = clamp((luma + 2066 * u) >> 10);
                int outX;
                int outY;
                // A clockwise turn by 90 on a 4x2 crop gives an output 2 wide and 4 high. The
                // source's top-left pixel (row 0, column 0) lands at outX 1, outY 0, the top-right
                // corner.
                if (rotationDegrees == 90) {
                    outX = height - 1 - row;
                    outY = column;
                } else if (rotationDegrees == 180) {
                    outX = width - 1 - column;
                    outY = height - 1 - row;
                } else if (rotationDegrees == 270) {
                    outX = row;
                    outY = width - 1 - column;
                } else {
                    outX = column;
                    outY = row;
                }
                // Opaque alpha goes in the top byte, then red, green and blue, the order ARGB_8888
                // expects.
                pixels[outY * outWidth + outX] = 0xFF000000 | (red << 16) | (green << 8) | blue;
            }
        }
        return Bitmap.createBitmap(pixels, outWidth, sideways ? width : height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(255, Math.max(0, value));
    }

    private static File save(Bitmap bitmap) throws IOException {
        File folder = folder();
        // A folder that is missing and cannot be created ends the photo with an IOException, which
        // analyze logs.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // The name carries a millisecond timestamp; Locale.US keeps its digits ASCII whatever the
        // device's locale.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File photo = new File(folder, name);
        // try-with-resources closes the stream even when compress fails.
        try (OutputStream out = new FileOutputStream(photo)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Cannot write " + photo);
            }
        }
        return photo;
    }
}
