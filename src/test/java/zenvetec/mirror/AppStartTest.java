/*
 * Checks what the app's start leaves behind and the rules the start relies on. The first test
 * attaches the androidx.startup provider, drains the main looper, launches MainActivity and drains
 * it again. It then reads the shared state the start filled: night mode, the exception handler's
 * mapper order, the ad exclusions, the usage count, the device rules, the "Promo" debug items and
 * the AppUsage log. The second test gives hand-built throwables to each mapper and checks the code
 * each returns. The third asks the banner logic 200 times for a banner and compares the promoted
 * apps with a set built from EXCLUDED.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.AndroidRuntimeException;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.startup.InitializationProvider;

import com.zenrolio.foundation.advertising.inhouse.InHouseAppPriority;
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;
import com.zenrolio.foundation.advertising.lanvitec.BannerToShow;
import com.zenrolio.foundation.advertising.lanvitec.LanviTecAdProvider;
import com.zenrolio.foundation.advertising.lanvitec.LanviTecBannerShowLogic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import unnamed.CrashCodeMapper;
import unnamed.DebugCategory;
import unnamed.DebugMenu;
import unnamed.DeviceRule;
import unnamed.DeviceRules;
import unnamed.ErrorCodeMapper;
import unnamed.FlashlightLanviTecConfiguration;
import unnamed.SwitchItem;
import unnamed.TextItem;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The app's start as Android runs it (Application from the manifest, then the process lifecycle
 * that androidx.startup sets up), and the rules its pieces rest on: the error-code mappers and
 * the cross-promo exclusions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The eight apps the start must exclude from cross-promotion. The start test checks every enum
     * value against this set, and the banner test builds its expected promoted set from it, so
     * both tests change when it does.
     */
    private static final EnumSet<LanviTecBannerApp> EXCLUDED = EnumSet.of(
            LanviTecBannerApp.EGG_TIMER, LanviTecBannerApp.STEAK_TIMER, LanviTecBannerApp.TIMER,
            LanviTecBannerApp.PDF_SCANNER, LanviTecBannerApp.CALCU, LanviTecBannerApp.FRACTION,
            LanviTecBannerApp.CURRENCY_CONVERTER, LanviTecBannerApp.AI_TRANSCRIBE);

    /**
     * The cast throws if the manifest names a different Application class, which fails every test
     * before its body runs.
     */
    private FlashlightApplication app;

    @Before
    public void setUp() {
        app = (FlashlightApplication) RuntimeEnvironment.getApplication();
        // Must run before any looper idle; otherwise the handler's endless Looper.loop() message
        // would block the test thread.
        MainLoop.release();
    }

    @Test
    public void startSetsUpTheApp() {
        // Android creates the providers, then starts the launcher.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zenrolio.flashlight.androidx-startup");
        // Runs what the initializers posted, before the launcher activity exists, the same order a
        // device uses.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the activity's create, start and resume posted, so the first-foreground report
        // exists before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The handler's own mapper, then the base app's (2), this app's (0) and the base's last (1).
        List<String> mappers = new ArrayList<>();
        // The labels keep registration order: ErrorCodeMapper entries show their kind and anything
        // else shows its class name, so a wrong order or a missing mapper changes the list.
        for (Object mapper : app.exceptionHandler.pendingActions) {
            mappers.add(mapper instanceof ErrorCodeMapper ? "kind " + ((ErrorCodeMapper) mapper).kind : mapper.getClass().getSimpleName());
        }
        assertEquals(List.of("CrashCodeMapper", "kind 2", "kind 0", "kind 1"), mappers);
        // Checks both ways for every enum value: no app outside EXCLUDED is excluded, and none
        // inside it is missing.
        for (LanviTecBannerApp other : LanviTecBannerApp.values()) {
            assertEquals(other.name(), EXCLUDED.contains(other), LanviTecAdProvider.isAppExcluded(other));
        }
        assertEquals(1, app.usageLogger.getCount());
        // List equality relies on the rule's equals, so a rule built again from the same two
        // strings must match the one the start added.
        assertEquals(List.of(DeviceRule.Factory.of("Nokia", "HKEA")), DeviceRules.customRules);
        List<String> promo = new ArrayList<>();
        // The map is looked up with a freshly built category, which finds the start's entry only
        // through equality. Text items are labelled by title and the rest are cast to SwitchItem,
        // so any other item type fails the cast.
        for (Object item : DebugMenu.categories.get(new DebugCategory("Promo", null, false))) {
            promo.add(item instanceof TextItem ? ((TextItem) item).title : ((SwitchItem) item).key);
        }
        assertEquals(List.of("Show RemoveAds promo", "Show Magnifier promo",
                "PREF_DEBUG_REMOVE_ADS_PROMO_INTERVAL_TIME", "PREF_DEBUG_MAGNIFIER_PROMO_INTERVAL_TIME"), promo);
        // AppOpen at the start; the startup time once the app is first in the foreground.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppUsage")) {
            // Cuts everything from the first '[' on, so "event AppOpen[...]" becomes "event
            // AppOpen" however the suffix varies.
            events.add(item.msg.replaceAll("\\[.*", ""));
        }
        assertTrue(events.toString(), events.contains("event AppOpen"));
        // An exact count of one: a second foreground report for the same start fails here, while
        // AppOpen above only has to appear.
        assertEquals(events.toString(), 1, Collections.frequency(events, "event AppStartup"));
    }

    @Test
    public void errorCodeMappersNameTheCrashesTheyKnow() {
        ErrorCodeMapper notifications = new ErrorCodeMapper(0);
        AndroidRuntimeException badNotification = new AndroidRuntimeException("Bad notification posted: java.util.ConcurrentModificationException");
        // The kind-0 mapper matches on exception type and message together.
        assertEquals("FP-715", notifications.getCode(badNotification));
        // Only the direct cause is looked at.
        assertEquals("FP-715", notifications.getCode(new RuntimeException("wrapped", badNotification)));
        // The crash sits two causes deep here, which is past the direct cause the mapper reads.
        assertNull(notifications.getCode(new RuntimeException("outer", new RuntimeException("wrapped", badNotification))));
        assertEquals("FP-687", notifications.getCode(new AndroidRuntimeException("Bad notification for startForeground")));
        // Same message but a different exception type gives no code, so the type is part of the
        // match.
        assertNull(notifications.getCode(new IllegalStateException("Bad notification for startForeground")));

        ErrorCodeMapper camera = new ErrorCodeMapper(1);
        assertEquals("FP-350", camera.getCode(new IllegalStateException("Receiver not registered: android.hardware.camera.Listener@1")));
        NullPointerException stop = new NullPointerException("Attempt to read from field 'android.app.Activity android.app.ActivityThread$ActivityClientRecord.activity'");
        // Two frames: the stop handler on top, with the message dispatch below it.
        stop.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("android.app.ActivityThread", "handleStopActivity", "ActivityThread.java", 1),
                new StackTraceElement("android.os.Handler", "dispatchMessage", "Handler.java", 2)});
        assertEquals("MG-276", camera.getCode(stop));
        stop.setStackTrace(new StackTraceElement[]{stop.getStackTrace()[0]});
        // With only the top frame left no code comes back, so the mapper depends on the second
        // frame as well as the message.
        assertNull(camera.getCode(stop));

        ErrorCodeMapper remoteViews = new ErrorCodeMapper(2);
        // Both phrases in one RuntimeException map to FP-692; the next line shows the RemoteViews
        // phrase alone in an AndroidRuntimeException maps to MG-1117.
        assertEquals("FP-692", remoteViews.getCode(new RuntimeException("Bad notification: Couldn't create icon, Couldn't expand RemoteViews")));
        assertEquals("MG-1117", remoteViews.getCode(new AndroidRuntimeException("Bad notification: Couldn't expand RemoteViews")));
        // An Error with only the icon phrase maps to nothing.
        assertNull(remoteViews.getCode(new Error("Bad notification: Couldn't create icon")));

        CrashCodeMapper common = new CrashCodeMapper();
        // The root cause is looked at, except for the pointer-index crash.
        assertEquals("RD-394", common.getCode(new RuntimeException(new SecurityException("Neither user nor process has android.permission.WAKE_LOCK."))));
        assertEquals("CU-418", common.getCode(new IllegalArgumentException("pointerIndex out of range")));
        // Wrapped, the pointer-index crash gives null; it is matched only when it is the thrown
        // exception itself.
        assertNull(common.getCode(new RuntimeException(new IllegalArgumentException("pointerIndex out of range"))));
        assertNull(common.getCode(new IllegalStateException("something else")));
    }

    @Test
    public void crossPromoNeverPicksAnExcludedApp() {
        // The app's own in-house banner choice; over one full round of its priority groups every
        // app it may promote comes up once.
        LanviTecBannerShowLogic logic = new LanviTecBannerShowLogic(app, new FlashlightLanviTecConfiguration());
        // An EnumSet keeps each promoted app once, however often it comes up.
        Set<LanviTecBannerApp> promoted = EnumSet.noneOf(LanviTecBannerApp.class);
        // Any banner that is not a Promote is skipped. The 200 calls are meant to cover at least
        // one full round of the priority groups.
        for (int i = 0; i < 200; i++) {
            BannerToShow banner = logic.selectBannerToShow();
            if (banner instanceof BannerToShow.Promote) {
                promoted.add(((BannerToShow.Promote) banner).getApp());
            }
        }
        Set<LanviTecBannerApp> expected = EnumSet.noneOf(LanviTecBannerApp.class);
        for (LanviTecBannerApp candidate : LanviTecBannerApp.values()) {
            // An app is eligible only if it is not excluded, its priority is not Disabled, and it
            // is not this app.
            if (!EXCLUDED.contains(candidate) && candidate.priority != InHouseAppPriority.Disabled && candidate != LanviTecBannerApp.FLASHLIGHT) {
                expected.add(candidate);
            }
        }
        // Set equality proves both sides: no ineligible app was promoted, and every eligible app
        // came up at least once in the 200 calls.
        assertEquals(expected, promoted);
        // TIMER is checked by name as well, so its failure message names the app.
        assertFalse(promoted.contains(LanviTecBannerApp.TIMER));
    }
}
