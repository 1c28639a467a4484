/*
 * Robolectric tests that open SettingsActivity from an intent carrying a SettingsConfig and tap
 * the rows of its preference list, then check the default preference store, the shadow vibrator,
 * log lines and the services the app starts and stops. setUp resets the static state the app keeps
 * between tests, and tearDown destroys the battery service when a test built one. The helpers run
 * in a fixed order: open builds and idles the screen, row lays out the list so rows exist, and tap
 * clicks a row and then drains the main looper. Each check reads state only after that idle.
 */
package zenvetec.mirror.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BatteryNotifications;
import unnamed.BatteryTicker;
import unnamed.NetworkSpeedState;
import unnamed.OpticViewFragment;
import zenvetec.mirror.MainLoop;
import zenvetec.mirror.utils.BatteryLevelService;
import zenvetec.mirror.view.settings.SettingsConfig;
import zenvetec.mirror.view.settings.SettingsFragment;

/**
 * The settings screen opened by its intent: its switches write the store the main screen, the
 * notification and the battery service read, and quick launch starts and stops the service.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private Application app;
    /**
     * The shadow keeps the duration of the last vibration. It stays 0 until something vibrates,
     * which lets a test tell whether a tap vibrated.
     */
    private Vibrator vibrator;
    /**
     * Set only by the quick-launch test, so tearDown skips it in the other tests.
     */
    private ServiceController<BatteryLevelService> service;

    @Before
    public void setUp() {
        MainLoop.release();
        app = RuntimeEnvironment.getApplication();
        vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration row is shown only when the device reports a vibrator. The second test
        // turns this off before it opens the screen.
        shadowOf(vibrator).setHasVibrator(true);
        // What the app caches in static fields, as a fresh process has it.
        NetworkSpeedState.currentSpeed = 0;
        BatteryNotifications.notificationBuilder = null;
        BatteryTicker.stop();
    }

    @After
    public void tearDown() {
        if (service != null) {
            // Stops the ticker's timer thread.
            service.destroy();
        }
    }

    /**
     * The extra key must match the one SettingsActivity reads; the drawer test reads a config back
     * under the same key. setup() runs create, start and resume, and idle then runs the work that
     * was posted, so the fragment is attached before any lookup.
     */
    private ActivityController<SettingsActivity> open() {
        SettingsConfig config = new SettingsConfig(R.xml.root_preferences, R.layout.preference_category_separator, R.layout.preference_item);
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("SETTINGS_SCREEN_CONFIG", config);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Runs the tasks already due on the paused main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsFragment fragment(Activity activity) {
        // The cast fails if the settings container holds any other fragment.
        return (SettingsFragment) ((SettingsActivity) activity).getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** The row the list shows for the preference of this key, or null when it shows none. */
    private static View row(Activity activity, String key) {
        // Robolectric gives the list no layout pass of its own. Measuring it at exactly 540 by
        // 2000 and laying it out makes it bind its child rows. A row below 2000 px would not be a
        // child, and row would return null for it.
        RecyclerView list = fragment(activity).getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 540, 2000);
        PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Each child is mapped to its adapter position and then to its preference. Category
            // headers with no key never match, because key.equals(null) is false.
            if (key.equals(adapter.getItem(list.getChildAdapterPosition(child)).getKey())) {
                return child;
            }
        }
        // A preference the screen hides, such as the vibration switch on a device with no
        // vibrator, ends here.
        return null;
    }

    private static void tap(Activity activity, String key) {
        View row = row(activity, key);
        // The assertion fails with the key's name instead of a NullPointerException when the row
        // is missing.
        assertNotNull(key + " has a row", row);
        row.performClick();
        idle();
    }

    private SharedPreferences store() {
        // This is the name PreferenceManager gives the default store, so it is the store that the
        // preference switches write.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * True if any log line at any tag or level contains "event " followed by the name. ShadowLog
     * collects the lines from the whole test.
     */
    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("event " + event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void switchesStoreWhatTheMainScreenReadsAndOpticViewOpensAtTheNextStart() {
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity activity = controller.get();
        // These keys only have to exist in the fragment. Whether each one is shown as a row is
        // checked separately.
        for (String key : new String[]{"vibrationOn", "soundOn", "TURN_ON_FLASHLIGHT_AT_STARTUP", "TURN_OFF_FLASHLIGHT_AT_EXIT", "opticViewOn", "FLASHLIGHT_NOTIFICATION_ENABLED", "chargeRate"}) {
            assertNotNull(key, fragment(activity).findPreference(key));
        }

        // Vibration on: stored, and the switch vibrates as it comes on.
        tap(activity, "vibrationOn");
        assertTrue(store().getBoolean("vibrationOn", false));
        // Vibration was off before this tap, yet the switch still vibrates for 40 ms as it turns
        // on.
        assertEquals(40L, shadowOf(vibrator).getMilliseconds());
        assertTrue(logged("SettingsVibrationClick"));

        tap(activity, "soundOn");
        assertTrue(store().getBoolean("soundOn", false));
        assertTrue(logged("SettingsSoundClick"));

        tap(activity, "opticViewOn");
        assertTrue(store().getBoolean("opticViewOn", false));

        // The back button leaves the screen.
        activity.findViewById(R.id.back_image_button).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // The settings screen is taken to the end of its lifecycle before MainActivity is built,
        // so only one screen is alive.
        controller.pause().stop().destroy();

        // The main screen starts in the optic view, and its drawer shows the switches just made.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OpticViewFragment);
        assertTrue(((DrawerSwitchItem) main.findViewById(R.id.sound_menu_item)).getToggle().isChecked());
        assertTrue(((DrawerSwitchItem) main.findViewById(R.id.vibration_menu_item)).getToggle().isChecked());
        // Quick launch was never tapped, so its drawer toggle stays off.
        assertFalse(main.getQuickLaunchMenuItem().getToggle().isChecked());
    }

    @Test
    public void vibrationRowOnlyWithAVibratorAndTapFeedbackFollowsTheSetting() {
        shadowOf(vibrator).setHasVibrator(false);
        ActivityController<SettingsActivity> withoutVibrator = open();
        assertNull(row(withoutVibrator.get(), "vibrationOn"));
        assertNotNull(row(withoutVibrator.get(), "soundOn"));
        // Destroyed before the screen is opened again with a vibrator.
        withoutVibrator.pause().stop().destroy();

        shadowOf(vibrator).setHasVibrator(true);
        SettingsActivity activity = open().get();
        assertNotNull(row(activity, "vibrationOn"));
        // A plain switch vibrates only while vibration is on.
        tap(activity, "TURN_ON_FLASHLIGHT_AT_STARTUP");
        assertTrue(store().getBoolean("TURN_ON_FLASHLIGHT_AT_STARTUP", false));
        // vibrationOn is still unset and reads as false, so the vibrator records no vibration.
        assertEquals(0L, shadowOf(vibrator).getMilliseconds());

        // commit writes at once, so the next tap already sees vibration on. Writing the flag
        // directly skips the vibration row's own 40 ms pulse, so the 40 checked below can only
        // come from the TURN_OFF tap.
        store().edit().putBoolean("vibrationOn", true).commit();
        tap(activity, "TURN_OFF_FLASHLIGHT_AT_EXIT");
        assertTrue(store().getBoolean("TURN_OFF_FLASHLIGHT_AT_EXIT", false));
        assertEquals(40L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void quickLaunchRunsTheBatteryServiceAndCarriesTheChargeMeter() throws Exception {
        // Without this grant the battery notification could not be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Level 42 of scale 100, charging on AC. A sticky broadcast is kept, so a receiver
        // registered later gets it at once.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        app.sendStickyBroadcast(battery);
        // 1.2 A into the battery, in microamperes.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1200000);
        SettingsActivity activity = open().get();
        TwoStatePreference chargeMeter = fragment(activity).findPreference("chargeRate");
        // The charge meter is part of the notification: it waits for quick launch.
        assertFalse(chargeMeter.isEnabled());

        tap(activity, "FLASHLIGHT_NOTIFICATION_ENABLED");
        assertTrue(store().getBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", false));
        // Robolectric records the start request but does not run the service. The test builds the
        // service from the same intent, and create() runs its onCreate.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatteryLevelService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(BatteryLevelService.class, started).create();
        awaitFirstTick();
        assertNotNull(notification());
        // The charge meter becomes usable once quick launch has turned on and the service has
        // posted its first notification.
        assertTrue(chargeMeter.isEnabled());

        // Charge meter on: the notification shows the current at its next update.
        tap(activity, "chargeRate");
        assertTrue(store().getBoolean("chargeRate", false));
        // The power-connected broadcast makes the notification update, and idle delivers it on the
        // main looper.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // The RemoteViews are inflated into a throwaway parent so the status text can be read as
        // it would appear.
        String status = ((TextView) notification().contentView.apply(app, new FrameLayout(app)).findViewById(R.id.battery_status_text)).getText().toString();
        assertTrue(status, status.startsWith("1200 mA - "));

        // Quick launch off: the service stops, the notification goes, the charge meter is cleared.
        tap(activity, "FLASHLIGHT_NOTIFICATION_ENABLED");
        assertFalse(store().getBoolean("FLASHLIGHT_NOTIFICATION_ENABLED", true));
        // Turning quick launch off stops the service that was started from the settings screen.
        assertEquals(BatteryLevelService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(notification());
        assertFalse(store().getBoolean("chargeRate", true));
        assertFalse(chargeMeter.isChecked());
        assertFalse(chargeMeter.isEnabled());
    }

    /** The ticker's timer runs its tasks in order on one thread: this one runs after the first reading. */
    private static void awaitFirstTick() throws InterruptedException {
        // The latch opens only when the ticker's timer gets to this task. The wait fails after 10
        // seconds if the timer never runs it.
        CountDownLatch done = new CountDownLatch(1);
        BatteryTicker.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                done.countDown();
            }
        }, 0L);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private Notification notification() {
        // Notification id 1 is the one the battery service posts. It reads as null once the
        // notification is cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }
}
