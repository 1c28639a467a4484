/*
 * Checks the quick-launch battery notification and the pieces behind it. Each scenario commits
 * "FLASHLIGHT_NOTIFICATION_ENABLED" and reruns the application's onCreate. It then waits for the
 * background executor and the main looper before reading notification id 1 and inflating its
 * RemoteViews to inspect text, icons and visibility. setUp first drains what the application's own
 * start queued, then clears static caches, grants the notification permission, and declares a
 * flash camera and a discharging battery at 42%. Charger labels come from
 * NetworkSpeedState.classify, whose thresholds one test pins directly; tearDown destroys the
 * battery service when a test built one.
 */
package zenvetec.mirror.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AppExecutors;
import unnamed.BatteryNotifications;
import unnamed.BatteryTicker;
import unnamed.ChargerSpeed;
import unnamed.FlashSupport;
import unnamed.NetworkSpeedState;
import unnamed.ServiceLocator;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.utils.BatteryLevelService;

@RunWith(RobolectricTestRunner.class)
public class QuickLaunchNotificationTest {
    private Application app;
    private ShadowCameraManager cameras;
    /**
     * Set only by the charger test; null otherwise, so tearDown skips it.
     */
    private ServiceController<BatteryLevelService> service;

    @Before
    public void setUp() throws Exception {
        MainLoop.release();
        app = RuntimeEnvironment.getApplication();
        // The application's own start (quick launch off) has queued its notification step.
        awaitBackground();
        // What the app caches in static fields, as a fresh process has it.
        FlashSupport.hasFlash = null;
        NetworkSpeedState.currentSpeed = 0;
        BatteryNotifications.notificationBuilder = null;
        BatteryTicker.stop();

        // Granted by default so posting can succeed; withoutThePermissionNothingIsPosted denies it
        // again before its start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The flash feature decides whether the notification shows a light button, while camera
        // "0" below gives the torch something to switch.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        cameras = shadowOf(app.getSystemService(CameraManager.class));
        cameras.addCamera("0", flash);
        // Level 42 on a scale of 100 is what the notification later shows as "42%".
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
    }

    @After
    public void tearDown() {
        if (service != null) {
            // Stops the ticker's timer thread.
            service.destroy();
        }
    }

    @Test
    public void startWithQuickLaunchPostsTheBatteryNotification() throws Exception {
        startWithQuickLaunch();

        Notification notification = notification();
        assertEquals("FLASHLIGHT_NOTIFICATION_CHANNEL_ID", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("FLASHLIGHT_NOTIFICATION_CHANNEL_ID"));
        assertEquals("42%", text(notification, R.id.battery_level_text));
        // The shadow application records the service start without running the service.
        assertEquals(BatteryLevelService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void lightButtonTurnsTheLightOnThenOff() throws Exception {
        startWithQuickLaunch();
        // Before any click the button shows the off icon.
        assertEquals(R.drawable.ic_power_off, lightButtonIcon());

        clickLightButton();
        assertTrue(cameras.getTorchMode("0"));
        assertEquals(R.drawable.ic_power_on, lightButtonIcon());

        clickLightButton();
        assertFalse(cameras.getTorchMode("0"));
        assertEquals(R.drawable.ic_power_off, lightButtonIcon());
    }

    @Test
    public void powerConnectedUpdatesTheChargerText() throws Exception {
        // Charging on AC, the plug that allows the top class in the classify test; USB caps it
        // lower.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        // 1.2 A into the battery, in microamperes.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1200000);
        startWithQuickLaunch();
        // No current has been read yet, so no charger label.
        assertEquals("", text(notification(), R.id.battery_status_text).trim());

        // The recorded start intent builds the service for real; its create() must schedule the
        // ticker readings that the next line waits for.
        service = Robolectric.buildService(BatteryLevelService.class, shadowOf(app).getNextStartedService()).create();
        awaitFirstTick();
        Notification before = notification();
        // The idle delivers the broadcast and runs whatever its receiver posts.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();

        Notification after = notification();
        // The charger text arrives in a rebuilt notification, not the same object changed in
        // place.
        assertNotSame(before, after);
        // With an AC plug and the current now read, the label is the ULTRA_FAST one, the class
        // classify gives above 1000 on AC.
        assertEquals(app.getString(R.string.ultra_fast_charger), text(after, R.id.battery_status_text).trim());
    }

    @Test
    public void bootStartsTheServiceOnlyWhenQuickLaunchIsOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // With the setting off, the boot receiver neither starts the service nor posts.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(notification());

        // The same broadcast, once the setting is committed, must do both.
        settings().edit().putBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BatteryLevelService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(notification());
    }

    @Test
    public void chargerSpeedFollowsThePlugAndTheCurrent() {
        NetworkSpeedState ac = new NetworkSpeedState(42, BatteryManager.BATTERY_PLUGGED_AC, true, true);
        NetworkSpeedState usb = new NetworkSpeedState(42, BatteryManager.BATTERY_PLUGGED_USB, true, true);
        NetworkSpeedState unplugged = new NetworkSpeedState(42, 0, false, true);

        // At 1001 the plug decides: AC is ULTRA_FAST, USB only NORMAL, and unplugged
        // NO_CONNECTION.
        NetworkSpeedState.currentSpeed = 1001;
        assertEquals(ChargerSpeed.ULTRA_FAST, ac.classify());
        assertEquals(ChargerSpeed.NORMAL, usb.classify());
        assertEquals(ChargerSpeed.NO_CONNECTION, unplugged.classify());
        // 701 and 700 pin the FAST boundary on AC: strictly above 700 is FAST, and 700 itself
        // falls to NORMAL.
        NetworkSpeedState.currentSpeed = 701;
        assertEquals(ChargerSpeed.FAST, ac.classify());
        NetworkSpeedState.currentSpeed = 700;
        assertEquals(ChargerSpeed.NORMAL, ac.classify());
        NetworkSpeedState.currentSpeed = 450;
        assertEquals(ChargerSpeed.SLOW, usb.classify());
        // Plugged in but with zero current, AC gives NO_CONNECTION too.
        NetworkSpeedState.currentSpeed = 0;
        assertEquals(ChargerSpeed.NO_CONNECTION, ac.classify());
    }

    @Test
    public void withoutAFlashTheNotificationHasNoLightButton() throws Exception {
        // Overrides the feature set in setUp before the start reads it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        startWithQuickLaunch();

        View content = content(notification());
        assertEquals(View.GONE, content.findViewById(R.id.flashlight_button).getVisibility());
        // The divider goes together with the button, so no separator is left on its own.
        assertEquals(View.GONE, content.findViewById(R.id.divider_view).getVisibility());
    }

    @Test
    public void withoutThePermissionNothingIsPosted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startWithQuickLaunch();

        // The start runs fully, yet with the permission denied nothing is posted under id 1.
        assertNull(notification());
    }

    /**
     * The app's start after quick launch was switched on: the application's onCreate, which
     * queues its notification step on the background executor.
     */
    private void startWithQuickLaunch() throws Exception {
        // commit() writes synchronously, so the onCreate below reads the setting as on.
        settings().edit().putBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", true).commit();
        // Made once per process by the start (see FreshProcess).
        ServiceLocator.instance = null;
        app.onCreate();
        awaitBackground();
        // Drained only after the background step, so anything that step posted to the main thread
        // runs too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The background executor runs one task at a time, in order: this returns after the ones queued before. */
    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.background.execute(done::countDown);
        // await gives false after 10 seconds, failing the assert instead of hanging the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The ticker's timer runs its tasks in order on one thread: this one runs after the first reading. */
    private static void awaitFirstTick() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A zero delay on the same timer queues this task behind the already scheduled first
        // reading.
        BatteryTicker.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                done.countDown();
            }
        }, 0L);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private void battery(int status, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        // Sticky, so a receiver registered later, as at each start, still receives this battery
        // state.
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences settings() {
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Null when nothing is posted under id 1, which the boot and permission tests rely on.
     */
    private Notification notification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    private View content(Notification notification) {
        // Inflates the RemoteViews into a throwaway parent; each call yields fresh views of the
        // given notification, so no stale view is read.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private String text(Notification notification, int id) {
        return ((TextView) content(notification).findViewById(id)).getText().toString();
    }

    private int lightButtonIcon() {
        ImageView button = content(notification()).findViewById(R.id.flashlight_button);
        // The resource id the drawable was created from tells the on icon from the off one.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private void clickLightButton() {
        content(notification()).findViewById(R.id.flashlight_button).performClick();
        // Drains what the click started before the caller checks the torch and the reposted
        // notification.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
