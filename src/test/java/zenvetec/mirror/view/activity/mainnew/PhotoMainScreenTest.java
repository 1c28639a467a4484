package zenvetec.mirror.view.activity.mainnew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.core.CameraFrames;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.zenrolio.flashlight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import unnamed.CameraPreviewHolder;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.camera.PhotoCapture;
import zenvetec.mirror.databinding.ActivityFlashlightMainContentNewBinding;
import zenvetec.mirror.databinding.ActivityFlashlightMainNewBinding;
import zenvetec.mirror.databinding.DrawerContentNewBinding;

/**
 * The photo version's main screen, started by intent: the camera preview (with the camera
 * permission), photos into the app's pictures folder shown as the gallery thumbnail, and its
 * drawer. The camera is Robolectric's stand-in: one back camera with a flash.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMainScreenTest {
    private static final String CAMERA = "android.permission.CAMERA";

    private Application app;
    private boolean cameraStarted;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).build());
        shadowOf(cameraManager).addCamera("0", back);
    }

    @After
    public void tearDown() throws Exception {
        // CameraX is set up once per process; the next test brings its own camera.
        if (cameraStarted) {
            ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private MainActivityNew start() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class)).setup().get();
        idle();
        return activity;
    }

    /** Waits for CameraX to come up (on its own threads), then runs what it handed the main thread. */
    private CameraPreviewHolder awaitCamera(MainActivityNew activity) throws Exception {
        idle();
        cameraStarted = true;
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(app);
        CountDownLatch ready = new CountDownLatch(1);
        provider.addListener(ready::countDown, MoreExecutors.directExecutor());
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        idle();
        CameraPreviewHolder camera = (CameraPreviewHolder) ((Lazy) ReflectionHelpers.getField(activity, "cameraManager")).getValue();
        assertNotNull("the preview is bound to the back camera", camera.boundCamera);
        return camera;
    }

    @Test
    public void photoButtonSavesTheCameraFrameIntoThePicturesFolderAndShowsItAsTheThumbnail() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivityNew activity = start();
        CameraPreviewHolder camera = awaitCamera(activity);
        // The layouts are the ones their binding classes describe.
        ActivityFlashlightMainNewBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ActivityFlashlightMainContentNewBinding.bind((View) activity.findViewById(R.id.camera_view).getParent());
        DrawerContentNewBinding.bind(((ViewGroup) activity.findViewById(R.id.drawer_content)).getChildAt(0));

        View photoButton = activity.findViewById(R.id.photo_image_view);
        assertTrue("the running camera enables the photo button", photoButton.isEnabled());
        ImageView thumbnail = activity.findViewById(R.id.gallery_image_view);
        assertFalse(thumbnail.getDrawable() instanceof BitmapDrawable);

        photoButton.performClick();
        idle();
        // The presenter has asked the camera's image analysis for its next frame. Robolectric's
        // camera yields none, so nothing is saved yet; the test hands the analysis one frame of
        // the stream's size (yellow, the sensor turned 90 degrees) where the camera's frames come in.
        assertNull(PhotoCapture.newestPhoto());
        ImageAnalysis analysis = camera.cameraInfoLazy.getValue().imageAnalysis;
        Size frame = analysis.getResolutionInfo().getResolution();
        Rect shownPart = analysis.getResolutionInfo().getCropRect();
        CameraFrames.deliver(analysis, frame.getWidth(), frame.getHeight(), 90, 210, 16, 146);

        File photo = awaitPhoto();
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Flashlight"), photo.getParentFile());
        // The part of the frame the preview shows, turned upright.
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(shownPart.height(), saved.getWidth());
        assertEquals(shownPart.width(), saved.getHeight());
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("yellow: " + Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(saved.getHeight(), shown.getHeight());

        // One frame makes one photo: a second frame without a press saves nothing.
        CameraFrames.deliver(analysis, frame.getWidth(), frame.getHeight(), 90, 210, 16, 146);
        Thread.sleep(200);
        idle();
        assertEquals(1, photo.getParentFile().listFiles().length);
    }

    private File awaitPhoto() throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        File photo = PhotoCapture.newestPhoto();
        while (photo == null && System.nanoTime() < deadline) {
            Thread.sleep(50);
            photo = PhotoCapture.newestPhoto();
        }
        assertNotNull("the photo is written", photo);
        Thread.sleep(100);
        idle();
        return photo;
    }

    @Test
    public void withoutThePermissionTheRequestShowsAndTheCameraStaysOffUntilAsked() throws Exception {
        shadowOf(app).denyPermissions(CAMERA);
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class)).setup();
        idle();
        MainActivityNew activity = controller.get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the system prompt asks for the camera", request);
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        View photoButton = activity.findViewById(R.id.photo_image_view);
        assertFalse(photoButton.isEnabled());
        // Refused: coming back to the screen does not ask again.
        controller.pause().resume();
        idle();
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        // The optic view button asks again; granted, the camera starts.
        activity.findViewById(R.id.optic_view_image).performClick();
        idle();
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(request, again);
        shadowOf(app).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(again.requestCode, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        awaitCamera(activity);
        assertTrue(photoButton.isEnabled());
    }
}
