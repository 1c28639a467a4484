/*
 * Drives MainActivity's optic view against a camera that setUp registers as id "0" from hand-set
 * characteristics. Each test grants or denies the CAMERA permission, may seed preferences with a
 * synchronous commit, and starts the activity. Tests that bind the camera call awaitCamera, which
 * sets cameraStarted so that tearDown shuts CameraX down before the next test registers its
 * camera. CameraX works on its own threads and posts its results to the main looper, so torch and
 * zoom are read back through awaitState, a loop that polls the main looper until a condition holds
 * or ten seconds pass. press and drag send raw MotionEvents, so touch listeners see real gestures,
 * while buttons with click handling get performClick.
 */
package zenvetec.mirror;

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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import java.util.function.BooleanSupplier;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.FlashlightFragment;
import unnamed.OpticViewFragment;
import zenvetec.mirror.view.FlashlightZoomView;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The optic view: the main screen's switch (with the camera permission it needs), the camera
 * preview with its light, the flash button and the zoom bar. The camera is Robolectric's
 * stand-in: one back camera with a flash, described by its characteristics.
 */
@RunWith(RobolectricTestRunner.class)
public class OpticViewJobTest {
    /**
     * The permission the tests grant or deny and expect in each request the activity makes.
     */
    private static final String CAMERA = "android.permission.CAMERA";

    private Application app;
    /**
     * Set only by awaitCamera, so tearDown calls ProcessCameraProvider.getInstance only in tests
     * that started CameraX.
     */
    private boolean cameraStarted;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        // Robolectric's CameraManager holds the cameras; whatever is added here is what CameraX
        // finds when it lists devices.
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // A flash makes the torch available, which the flash-button test needs.
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // A maximum digital zoom of 8 keeps the 4x tap and the dragged zoom within the camera's
        // range, so zoom changes are applied rather than rejected.
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        // CameraX needs the stream sizes; the small one fits the host's display for the preview.
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720))
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1280, 720))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).build());
        // CameraX reads the camera under id "0" once the activity binds it.
        shadowOf(cameraManager).addCamera("0", back);
    }

    @After
    public void tearDown() throws Exception {
        // CameraX is set up once per process; the next test brings its own camera.
        if (cameraStarted) {
                // Each wait is capped at 10 seconds, and a timeout throws out of tearDown. The
                // shutdown lets the next test's CameraX start again with that test's camera.
                ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS).shutdownAsync().get(10, TimeUnit.SECONDS);
        }
    }

    private void idle() {
        // idleFor also moves the clock on by a second, so delayed posts due within that second run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private MainActivity start() {
        // setup drives create, start, resume and makes the window visible. The idle that follows
        // runs what those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Waits for CameraX to come up (on its own threads), then runs what it handed the main thread. */
    private CameraInfo awaitCamera(MainActivity activity) throws Exception {
        // Runs the posted work that starts the camera before waiting for the provider.
        idle();
        cameraStarted = true;
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(app);
        CountDownLatch ready = new CountDownLatch(1);
        // directExecutor counts the latch down on whichever thread completes the future, so the
        // test thread only blocks in await.
        provider.addListener(ready::countDown, MoreExecutors.directExecutor());
        // Fails if CameraX has not initialized within 10 seconds.
        assertTrue(ready.await(10, TimeUnit.SECONDS));
        // The binding CameraX handed the main thread runs only in this idle, and boundCamera is
        // read right after it.
        idle();
        assertNotNull("the preview is bound to the back camera", activity.getViewModel().scope.boundCamera);
        return activity.getViewModel().scope.boundCamera.getCameraInfo();
    }

    /** CameraX applies torch and zoom on its own thread, then posts the new state to the main thread. */
    private void awaitState(BooleanSupplier reached) {
        // A 10-second deadline on nanoTime. The loop does not fail by itself; callers assert the
        // value read after it.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!reached.getAsBoolean() && System.nanoTime() < deadline) {
            ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int torch(CameraInfo camera, int expected) {
        awaitState(() -> camera.getTorchState().getValue() == expected);
        // Returns the current torch value rather than a boolean, so on timeout the caller's assert
        // reports what the torch actually is.
        return camera.getTorchState().getValue();
    }

    private float zoom(CameraInfo camera, float expected) {
        // Ratios are floats; a 0.01 tolerance takes, for example, 3.999 as 4x.
        awaitState(() -> Math.abs(camera.getZoomState().getValue().getZoomRatio() - expected) < 0.01f);
        return camera.getZoomState().getValue().getZoomRatio();
    }

    private SharedPreferences prefs() {
        // The default preferences file name, package name plus "_preferences", which is the file
        // the app reads and writes.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private Fragment shown(MainActivity activity) {
        // The fragment currently in the container, which tells the flashlight screen from the
        // optic view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void press(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at (10, 10), 50 ms apart: a tap that goes through touch dispatch rather
        // than performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    @Test
    public void switchWithCameraPermissionTurnsOpticViewOnAndBack() throws Exception {
        // Granted up front, so the switch goes straight to the camera with no prompt.
        shadowOf(app).grantPermissions(CAMERA);
        MainActivity activity = start();
        // Without an opticViewOn preference the activity opens on the flashlight screen.
        assertTrue(shown(activity) instanceof FlashlightFragment);

        activity.findViewById(R.id.optic_view_switch).performClick();
        awaitCamera(activity);
        assertTrue(shown(activity) instanceof OpticViewFragment);
        assertTrue(prefs().getBoolean("opticViewOn", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_view).getVisibility());
        // The preview runs: the optic view shows its zoom bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flashlight_view).getVisibility());

        // A second click turns the optic view off and writes false instead of removing the key.
        activity.findViewById(R.id.optic_view_switch).performClick();
        idle();
        assertTrue(shown(activity) instanceof FlashlightFragment);
        assertFalse(prefs().getBoolean("opticViewOn", true));
        assertEquals(View.GONE, activity.findViewById(R.id.camera_view).getVisibility());
        // The camera is given back, so the torch can have it.
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(app).get();
        // The preview use case is no longer bound after switching off.
        assertFalse(provider.isBound(activity.getViewModel().scope.cameraInfoLazy.getValue().preview));
    }

    @Test
    public void switchWithoutPermissionAsksSystemFirstThenShowsAppDialogLeadingToSettings() {
        shadowOf(app).denyPermissions(CAMERA);
        MainActivity activity = start();
        View opticSwitch = activity.findViewById(R.id.optic_view_switch);

        opticSwitch.performClick();
        idle();
        // The first refusal path goes through the system prompt, not the app's dialog.
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {CAMERA}, first.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown(activity) instanceof FlashlightFragment);
        // Asking leaves the preference unwritten; it is stored only once the view actually
        // switches.
        assertFalse(prefs().contains("opticViewOn"));

        // Refused once: while the system gives a rationale, its prompt comes again.
        activity.onRequestPermissionsResult(first.requestCode, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        // The result is delivered by hand. The rationale flag tells the activity that the system
        // would still ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        opticSwitch.performClick();
        idle();
        PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows the prompt was made a second time.
        assertNotSame(first, second);
        assertNull(ShadowDialog.getLatestDialog());

        // Refused for good: the system no longer asks, so the app's own dialog explains it and
        // leads to the app's settings page.
        activity.onRequestPermissionsResult(second.requestCode, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        // With no rationale after a refusal, the activity treats the permission as refused for
        // good.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        opticSwitch.performClick();
        idle();
        // The same request as before: the system was not asked again.
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clears earlier starts, so the next started activity is the one the dialog launched.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this package's details.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(shown(activity) instanceof FlashlightFragment);
    }

    @Test
    public void permissionGrantedInThePromptTurnsOpticViewOn() throws Exception {
        shadowOf(app).denyPermissions(CAMERA);
        MainActivity activity = start();
        activity.findViewById(R.id.optic_view_switch).performClick();
        idle();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // The grant is made before the result is delivered, so a permission check made while
        // handling the result agrees with it.
        shadowOf(app).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, new String[] {CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        awaitCamera(activity);
        assertTrue(shown(activity) instanceof OpticViewFragment);
        assertTrue(prefs().getBoolean("opticViewOn", false));
    }

    @Test
    public void flashButtonSwitchesTheLightOfThePreview() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        // commit writes synchronously before the activity starts, so the activity reads the seeded
        // value in onCreate.
        prefs().edit().putBoolean("opticViewOn", true).commit();
        MainActivity activity = start();
        CameraInfo camera = awaitCamera(activity);
        assertTrue(shown(activity) instanceof OpticViewFragment);
        View blank = activity.findViewById(R.id.camera_foreground_blank);
        View button = activity.findViewById(R.id.flashlight_button_view);
        // Starts with the torch off although the camera is bound.
        assertEquals(TorchState.OFF, torch(camera, TorchState.OFF));
        // With the light off the camera picture stays covered.
        assertEquals(1f, blank.getAlpha(), 0f);

        // The button reacts to a touch gesture, so it is pressed with MotionEvents.
        press(button);
        assertEquals(TorchState.ON, torch(camera, TorchState.ON));
        assertEquals(0f, blank.getAlpha(), 0f);
        // The light state is saved under lightOn.
        assertTrue(prefs().getBoolean("lightOn", false));

        press(button);
        assertEquals(TorchState.OFF, torch(camera, TorchState.OFF));
        assertEquals(1f, blank.getAlpha(), 0f);
        assertFalse(prefs().getBoolean("lightOn", true));
    }

    @Test
    public void zoomTapSetsItsLevelOnCameraAndSavesZoom() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        // The light is preset on here.
        prefs().edit().putBoolean("opticViewOn", true).putBoolean("lightOn", true).commit();
        MainActivity activity = start();
        CameraInfo camera = awaitCamera(activity);
        FlashlightZoomView zoomBar = activity.findViewById(R.id.flashlight_view);
        // Nothing saved yet: the bar starts at 2x, and so does the camera.
        assertEquals(200, zoomBar.getZoom());
        assertEquals(2f, zoom(camera, 2f), 0.01f);

        activity.findViewById(R.id.zoom_4x_view).performClick();
        idle();
        assertEquals(400, zoomBar.getZoom());
        // The tap saves the level under "zoom" in the same units, 400 for 4x.
        assertEquals(400, prefs().getInt("zoom", 0));
        assertEquals(4f, zoom(camera, 4f), 0.01f);
    }

    @Test
    public void draggingOnTheBarZoomsOnlyWhileTheLightIsOn() throws Exception {
        shadowOf(app).grantPermissions(CAMERA);
        // lightOn is left unset, so the light starts off.
        prefs().edit().putBoolean("opticViewOn", true).commit();
        MainActivity activity = start();
        CameraInfo camera = awaitCamera(activity);
        FlashlightZoomView zoomBar = activity.findViewById(R.id.flashlight_view);
        View bar = activity.findViewById(R.id.flashlight_zoom_view);

        // A 100-pixel drag with the light off changes neither the bar nor the saved zoom.
        drag(bar, 100);
        assertEquals(200, zoomBar.getZoom());
        assertFalse(prefs().contains("zoom"));

        // Turns the light on so the next drag takes effect.
        press(activity.findViewById(R.id.flashlight_button_view));
        drag(bar, 100);
        assertTrue(zoomBar.getZoom() > 200);
        assertEquals(zoomBar.getZoom(), prefs().getInt("zoom", 0));
        // The camera's ratio follows the bar's value divided by 100.
        assertEquals(zoomBar.getZoom() / 100f, zoom(camera, zoomBar.getZoom() / 100f), 0.01f);
    }

    private void drag(View view, float dx) {
        long now = SystemClock.uptimeMillis();
        // Touches along the vertical middle of the bar.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Five moves, 20 ms apart, each dx / 5 further: for dx = 100 the x positions are 40, 60,
        // 80, 100 and 120, with the up at 120 after 120 ms.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, 20 + dx * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 20 + dx, y, 0));
        idle();
    }
}
