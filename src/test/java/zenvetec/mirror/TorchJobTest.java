/*
 * Drives MainActivity under Robolectric to check the flashlight fragment's light button end to
 * end. A tap switches three things together: the torch of camera "0", the stored "lightOn"
 * preference and the flash_top view. Vibration follows "vibrationOn", and pausing releases the
 * torch while the stored preference survives for resume and for a fresh start. Sensor events
 * rotate the compass. setUp must register the cameras and sensors before start() builds the
 * activity, and every step drains the main looper before asserting, since the app's work is posted
 * there.
 */
package zenvetec.mirror;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import unnamed.FlashlightFragment;
import zenvetec.mirror.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's light button (nice-flash mode): the torch of the camera with a flash, the
 * stored "lightOn", release on pause, and the compass.
 */
@RunWith(RobolectricTestRunner.class)
public class TorchJobTest {
    private Application app;
    /**
     * Kept so torchOn() queries the same shadow that the cameras were added to.
     */
    private CameraManager cameraManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainLoop.release();
        cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A front camera without a flash first, so that the torch has to find the back one.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        // The front camera goes in under "1" and has no flash, so a torch that lit it would not
        // show in torchOn().
        shadowOf(cameraManager).addCamera("1", front);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Id "0" is the one torchOn() reads: the back camera, the only one with a flash here.
        shadowOf(cameraManager).addCamera("0", back);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The compass test finds these two through getDefaultSensor, so they must exist before the
        // activity starts listening.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /**
     * setup() takes the activity through create, start and resume; the idle then runs what those
     * steps posted.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private View lightButton(MainActivity activity) {
        // Checks that the container shows the flashlight screen first, so a wrong route fails here
        // rather than as a null button.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FlashlightFragment);
        return activity.findViewById(R.id.nice_flashlight_button);
    }

    private void tap(View view) {
        // performClick runs the listener synchronously; the idle lets any work it posted finish
        // before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean torchOn() {
        return shadowOf(cameraManager).getTorchMode("0");
    }

    private boolean storedLightOn() {
        // The package name plus "_preferences" is the default preference file; a missing key reads
        // as false, i.e. light off.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return prefs.getBoolean("lightOn", false);
    }

    @Test
    public void tapTurnsTorchOnAndSecondTapOff() {
        MainActivity activity = start().get();
        View button = lightButton(activity);
        // Nothing is lit before the first tap, since no "lightOn" was stored.
        assertFalse(torchOn());

        tap(button);
        assertTrue(torchOn());
        assertTrue(storedLightOn());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flash_top).getVisibility());

        tap(button);
        assertFalse(torchOn());
        assertFalse(storedLightOn());
        // Off hides the flash_top view as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.flash_top).getVisibility());
    }

    @Test
    public void tapVibratesOnlyWhenVibrationIsOn() {
        MainActivity activity = start().get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        tap(lightButton(activity));
        // "vibrationOn" is unset and so reads as off: the first tap must not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());

        // commit() writes synchronously, so the next tap already sees vibration on. That tap
        // switches the light back off, yet still vibrates, for 40 ms.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrationOn", true).commit();
        tap(lightButton(activity));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(40L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void pauseReleasesTorchAndKeepsLightOnForResumeAndRestart() {
        ActivityController<MainActivity> controller = start();
        tap(lightButton(controller.get()));
        assertTrue(torchOn());

        // Pausing gives up the torch but leaves the stored "lightOn" true, which is what lets
        // resume and a later start relight it.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(torchOn());
        assertTrue(storedLightOn());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(torchOn());

        // The screen closed and opened again: the torch follows the stored "lightOn", and the
        // button shows it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(torchOn());
        // A new activity has no state from the old one, so relighting here comes only from the
        // stored "lightOn".
        MainActivity restarted = start().get();
        lightButton(restarted);
        assertTrue(torchOn());
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.flash_top).getVisibility());
        tap(lightButton(restarted));
        assertFalse(torchOn());
    }

    @Test
    public void sensorEventsTurnTheCompass() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        lightButton(activity);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        // Lying flat, the horizontal field along the device's x axis: north is to the right.
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {0f, 0f, 9.81f}).build());
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[] {30f, 0f, -40f}).build());
        // Runs main-thread work queued for up to one simulated second, so whatever the compass
        // schedules after the readings lands before the dial is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Pointing west: the dial turns by the negated heading.
        assertEquals("270\u00b0", ((TextView) activity.findViewById(R.id.degrees)).getText().toString());
        // A heading of 270° shows as a view rotation of -270°, within half a degree.
        assertEquals(-270f, activity.findViewById(R.id.compass).getRotation(), 0.5f);

        // Paused, the compass stops listening.
        controller.pause();
        // Only the pause happens here, with no idle, so the listeners must be removed
        // synchronously on pause.
        assertTrue(shadowSensorManager.getListeners().isEmpty());
    }
}
