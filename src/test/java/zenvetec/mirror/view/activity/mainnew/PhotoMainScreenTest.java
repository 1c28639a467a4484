/*
 * Robolectric tests for MainActivityNew with one back camera registered through the camera2
 * shadows in setUp. CameraX starts and applies the torch and zoom on its own threads, so the
 * helpers wait on latches or poll with deadlines, then idle the main looper to run what was posted
 * back. The photo test calls the capture path by handing a frame to the camera's ImageAnalysis,
 * then reads the JPEG that comes out. The other tests cover the torch and zoom controls, the
 * permission prompt, and the activities the drawer opens. tearDown shuts CameraX down once a test
 * has started it, because the provider is shared by the whole process.
 */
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

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.core.CameraFrames;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.Lazy;
import mirror.storage.FileRepository;
import unnamed.CameraPreviewHolder;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.MirrorBaseApplication;
import zenvetec.mirror.camera.PhotoCapture;
import zenvetec.mirror.databinding.ActivityFlashlightMainContentNewBinding;
import zenvetec.mirror.databinding.ActivityFlashlightMainNewBinding;
import zenvetec.mirror.databinding.DrawerContentNewBinding;
import zenvetec.mirror.view.activity.SettingsActivity;
import zenvetec.mirror.view.gallery.GalleryActivity;
import zenvetec.mirror.view.settings.SettingsConfig;

/**
 * The photo version's main screen, started by intent: the camera preview (with the camera
 * permission), photos into the app's pictures folder shown as the gallery thumbnail, and its
 * drawer. The camera is Robolectric's stand-in: one back camera with a flash.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMainScreenTest {
    /**
     * The same string as Manifest.permission.CAMERA.
     */
    private static final String CAMERA = "android.permission.CAMERA";

    private Application app;
    /**
     * Set by awaitCamera. tearDown shuts CameraX down only when this is true, since calling
     * getInstance would otherwise start CameraX.
     */
    private boolean cameraStarted;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The camera faces back and has a flash, which the torch test needs. A maximum digital
        // zoom of 8 puts the 4x button within range.
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        // 320x240 is the only size offered, for the preview format (PRIVATE) and for the analysis
        // format (YUV_420_888).
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).build());
        shadowOf(cameraManager).addCamera("0", back);
    }

    @After
    public void tearDown() throws Exception {
        // CameraX is set up once per process; the next test brings its own camera.
        if (cameraStarted) {
            // Both the provider lookup and the shutdown wait at most 10 seconds each.
            ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
        }
    }

    private void idle() {
        // Moves the clock forward one second and runs everything due, including posts delayed by
        // up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private MainActivityNew start() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class)).setup().get();
        idle();
        return activity;
    }

    /** Waits for CameraX to come up (on its own threads), then runs what it handed the main thread. */
    private CameraPreviewHolder awaitCamera(MainActivityNew activity) throws Exception {
        // The first idle lets the activity ask for the camera. The latch then waits up to 10
        // seconds for the provider future. The listener runs on whichever thread completes the
        // future. A second idle then runs the binding that CameraX posted to the main thread.
        idle();
        cameraStarted = true;
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(app);
        CountDownLatch ready = new CountDownLatch(1);
        provider.addListener(ready::countDown, MoreExecutors.directExecutor());
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        idle();
        // The activity holds its camera helper in a Kotlin Lazy field. getValue returns that
        // helper, creating it first if it has not been created yet.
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
        // No photo exists yet, so the thumbnail shows the placeholder drawable.
        assertTrue(showsPlaceholder(thumbnail));

        photoButton.performClick();
        idle();
        // The presenter has asked the camera's image analysis for its next frame. Robolectric's
        // camera yields none, so nothing is saved yet; the test hands the analysis one frame of
        // the stream's size (yellow, the sensor turned 90 degrees) where the camera's frames come in.
        assertNull(PhotoCapture.newestPhoto());
        ImageAnalysis analysis = camera.cameraInfoLazy.getValue().imageAnalysis;
        // The frame size and crop rect come from the stream the analysis was given. The crop rect
        // is the part of the frame the preview shows.
        Size frame = analysis.getResolutionInfo().getResolution();
        Rect shownPart = analysis.getResolutionInfo().getCropRect();
        // The rotation of 90 matches the sensor orientation set in setUp.
        CameraFrames.deliver(analysis, frame.getWidth(), frame.getHeight(), 90, 210, 16, 146);

        File photo = awaitPhoto();
        assertEquals("the gallery's folder", FileRepository.Companion.getInstance().getFolder(), photo.getParentFile());
        // A JPEG of the part of the frame the preview shows, turned upright, in the frame's colour.
        BufferedImage saved = ImageIO.read(photo);
        // The quarter turn swaps the sides. If the crop were the whole 320x240 frame, the JPEG
        // would be 240 wide and 320 high.
        assertEquals(shownPart.height(), saved.getWidth());
        assertEquals(shownPart.width(), saved.getHeight());
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        // The wide thresholds allow for the colour shifts JPEG compression brings.
        assertTrue("yellow: " + Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(saved.getHeight(), shown.getHeight());

        // One frame makes one photo: a second frame without a press saves nothing.
        CameraFrames.deliver(analysis, frame.getWidth(), frame.getHeight(), 90, 210, 16, 146);
        // Gives a background save time to happen before the folder is counted. The folder starts
        // empty in a fresh test, so one file means one photo.
        Thread.sleep(200);
        idle();
        assertEquals(1, photo.getParentFile().listFiles().length);

        // The gallery deletes the photo; back here, the thumbnail is the placeholder again.
        Intent gallery = open(activity, R.id.gallery_image_view);
        assertTrue(photo.delete());
        // receiveResult needs the intent the thumbnail started, which is why the gallery is opened
        // through open first.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("LAST_ITEM_DELETED", true));
        idle();
        assertTrue(showsPlaceholder(thumbnail));
    }

    private static boolean showsPlaceholder(ImageView thumbnail) {
        // Only the placeholder resource gives this id. A drawable made from the photo's bitmap
        // gives a different one.
        return shadowOf(thumbnail.getDrawable()).getCreatedFromResId() == R.drawable.ic_gallery_thumbnail;
    }

    private File awaitPhoto() throws InterruptedException {
        // Checks every 50 ms until a photo exists, for at most 10 seconds (10_000_000_000 ns).
        long deadline = System.nanoTime() + 10_000_000_000L;
        File photo = PhotoCapture.newestPhoto();
        while (photo == null && System.nanoTime() < deadline) {
            Thread.sleep(50);
            photo = PhotoCapture.newestPhoto();
        }
        assertNotNull("the photo is written", photo);
        // The short sleep and the idle let the thumbnail update that follows the save run on the
        // main thread.
        Thread.sleep(100);
        idle();
        return photo;
    }

    /** CameraX applies torch and zoom on its own thread, then posts the new state to the main thread. */
    private void awaitState(BooleanSupplier reached) {
        // poll(100) waits up to 100 ms for a message from the CameraX thread, and idle runs it.
        // The loop gives up after 10 seconds without failing, so the caller's assertion reports
        // the state it reached.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!reached.getAsBoolean() && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void flashButtonSwitchesTheCameraTorchAndTheZoomBarZoomsTheCamera() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivityNew activity = start();
        CameraInfo camera = awaitCamera(activity).boundCamera.getCameraInfo();
        View button = activity.findViewById(R.id.flashlight_button_view);
        // Both events share a down time. The up event comes 50 ms after the down.
        long now = SystemClock.uptimeMillis();
        // The light switches when the finger is lifted.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        assertEquals(TorchState.OFF, (int) camera.getTorchState().getValue());
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        awaitState(() -> camera.getTorchState().getValue() == TorchState.ON);
        assertEquals(TorchState.ON, (int) camera.getTorchState().getValue());

        activity.findViewById(R.id.zoom_4x_view).performClick();
        idle();
        awaitState(() -> Math.abs(camera.getZoomState().getValue().getZoomRatio() - 4f) < 0.01f);
        assertEquals(4f, camera.getZoomState().getValue().getZoomRatio(), 0.01f);
        // The stored zoom is the ratio times 100: 4 × 100 = 400.
        assertEquals(400, MirrorBaseApplication.Companion.getComponent().preferences.getInt(0, "zoom"));
    }

    /** Answers the system's permission prompt the activity started, as the system does. */
    private void answerPrompt(MainActivityNew activity, int result) {
        Intent prompt = null;
        // Drains every activity started so far and keeps the last permission request among them,
        // because other intents may have been started before it.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                prompt = started;
            }
        }
        assertNotNull("the system prompt is open", prompt);
        // The names array and the results array are read as pairs, so each must hold one entry in
        // the same order.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
        idle();
    }

    @Test
    public void withoutThePermissionTheRequestShowsAndTheCameraStaysOffUntilAsked() throws Exception {
        // With the permission denied, the screen asks for it as soon as it opens.
        shadowOf(app).denyPermissions(CAMERA);
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class, new Intent(app, MainActivityNew.class)).setup();
        idle();
        MainActivityNew activity = controller.get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the system prompt asks for the camera", request);
        assertArrayEquals(new String[] {CAMERA}, request.requestedPermissions);

        answerPrompt(activity, PackageManager.PERMISSION_DENIED);
        View photoButton = activity.findViewById(R.id.photo_image_view);
        assertFalse(photoButton.isEnabled());
        // Refused: coming back to the screen does not ask again.
        controller.pause().resume();
        idle();
        // The same request object shows that resuming the screen did not ask again.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        // The optic view button asks again; granted, the camera starts.
        activity.findViewById(R.id.optic_view_image).performClick();
        idle();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        // The grant comes before the answer, so any check the activity makes on the permission
        // agrees with the result it receives.
        shadowOf(app).grantPermissions(CAMERA);
        answerPrompt(activity, PackageManager.PERMISSION_GRANTED);
        awaitCamera(activity);
        assertTrue(photoButton.isEnabled());
    }

    @Test
    public void drawerItemsOpenGallerySettingsPurchaseAndFeedback() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        MainActivityNew activity = start();
        awaitCamera(activity);
        assertEquals(GalleryActivity.class.getName(), open(activity, R.id.gallery_menu_item).getComponent().getClassName());
        Intent settings = open(activity, R.id.settings_menu_item);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The settings intent carries the config under the same key the settings tests use when
        // they build it.
        SettingsConfig config = (SettingsConfig) settings.getSerializableExtra("SETTINGS_SCREEN_CONFIG");
        assertEquals(R.xml.root_preferences, config.getPreferencesResId());
        assertEquals(PurchaseActivity.class.getName(), open(activity, R.id.upgrade_menu_item).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(activity, R.id.feedback_menu_item).getComponent().getClassName());
        // The gallery thumbnail opens the gallery too.
        assertEquals(GalleryActivity.class.getName(), open(activity, R.id.gallery_image_view).getComponent().getClassName());
    }

    private Intent open(MainActivityNew activity, int id) {
        // Clearing first means the intent returned is the one this click started. The assertion
        // fails when the click starts nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }
}
