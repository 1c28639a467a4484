package zenvetec.mirror.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenrolio.flashlight.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import zenvetec.mirror.FlashlightApplication;
import zenvetec.mirror.MainLoop;

/**
 * The splash screen started by intent: on the first launch it shows its layout, sets the remote
 * config defaults and opens the main screen after its delay; on a later launch it runs the UX
 * migration once and opens the main screen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final int NEW_TASK_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    private FlashlightApplication app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = (FlashlightApplication) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        MainLoop.release();
    }

    /** The process start as Android runs it (providers first: the session is counted), then the splash. */
    private SplashActivity start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.flashlight.androidx-startup");
        return Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup().get();
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void assertOpensMain(Intent intent) {
        assertNotNull("the main screen is opened", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TASK, intent.getFlags() & NEW_TASK_CLEAR_TASK);
    }

    @Test
    public void firstLaunchShowsTheSplashAndOpensTheMainScreenAfterItsDelay() {
        SplashActivity splash = start();
        assertEquals(1, app.usageLogger.getCount());

        assertNotNull(splash.findViewById(R.id.main_title));
        // Remote config hands back the app's defaults until a fetch brings values.
        assertEquals(60L, FirebaseRemoteConfig.getInstance().getLong("interstitial_id_freq"));
        assertFalse(prefs.getBoolean("MIGRATION_TO_CURRENT_NEEDED", true));

        idle(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(Duration.ofMillis(200));
        assertOpensMain(shadowOf(splash).getNextStartedActivity());
        assertNull(prefs.getString("UX_VERSION", null));
    }

    @Test
    public void laterLaunchRunsTheMigrationOnceAndOpensTheMainScreenAtOnce() {
        // One session was counted by an earlier start of the app.
        prefs.edit().putInt(app.usageLogger.countSetting.getKey(), 1).commit();
        SplashActivity splash = start();
        assertEquals(2, app.usageLogger.getCount());

        assertNull(splash.findViewById(R.id.main_title));
        assertOpensMain(shadowOf(splash).getNextStartedActivity());
        assertEquals("CURRENT_UX", prefs.getString("UX_VERSION", null));
        assertFalse(prefs.getBoolean("MIGRATION_TO_CURRENT_NEEDED", true));

        // The next launch opens the main screen without migrating again.
        prefs.edit().remove("UX_VERSION").commit();
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup().get();
        assertOpensMain(shadowOf(next).getNextStartedActivity());
        assertNull(prefs.getString("UX_VERSION", null));
    }
}
