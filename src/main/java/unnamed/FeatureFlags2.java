package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zenrolio.foundation.android.ApplicationBase;

import java.util.ArrayList;

/**
 * Debug switches of the app and the entry to the debug menu registry. The debug menu is on in
 * debuggable builds, or after the unlock code was entered (debugMenuFlag). Each switch is a
 * preference under the key its debug menu item writes.
 */
public final class FeatureFlags2 {
    private static final String TAG = "DebugMenu";
    public static final FeatureFlags2 INSTANCE = new FeatureFlags2();
    public static final FeatureFlags2 instance = INSTANCE;

    // The delegated properties, in the order of the debug menu switches.
    public static final PropertyInfo[] properties = {
            new PropertyInfo("showEventsToast"),
            new PropertyInfo("debugMenuEnabled"),
            new PropertyInfo("showFrequencyCapToast"),
            new PropertyInfo("showStartupTime"),
            new PropertyInfo("showAdsStartupToast"),
            new PropertyInfo("useTestBannerAds"),
            new PropertyInfo("useTestAds"),
            new PropertyInfo("useTestRewardedAds"),
            new PropertyInfo("useTestNativeAds"),
            new PropertyInfo("useTestAppOpenAds"),
            new PropertyInfo("useTestLanviTecBanner"),
            new PropertyInfo("emulateBlackFriday"),
    };
    public static final PropertyInfo[] delegatedProperties = properties;

    // Drawer debug items; they are shown or hidden when the debug menu is switched on or off.
    public static final ArrayList<DebugItemHolder> debugItems = new ArrayList<>();
    public static final ArrayList<DebugItemHolder> listeners = debugItems;

    public static final DebugFlag debugMenuFlag = new DebugFlag("PREF_DEBUG_MENU_ENABLED", new SwitchFunction(3));
    public static final DebugFlag frequencyCapToastSetting = new DebugFlag("DEBUG_MENU_FREQ_CAP_TOAST");
    public static final DebugFlag showStartupTime = new DebugFlag("PREF_DEBUG_MENU_STARTUP_TOAST");
    public static final DebugFlag useTestAds = new DebugFlag("DEBUG_MENU_TEST_INTERSTITIAL_ADS");
    /** Product flags of the Black Friday banner: it may follow the product's sale settings. Off in this app. */
    public static boolean mapLanviTecBlackFriday = false;
    public static boolean isBlackFridayMappedToProduct = false;

    public static final DebugFlag forcePromoDelegate = new DebugFlag("DEBUG_MENU_BLACK_FRIDAY_EMULATED");

    public static final DebugLog startupLog = new DebugLog("Startup");

    public static final DebugCategory category = DebugMenu.root;
    public static final DebugCategory debugCategory = DebugMenu.ads;

    // The unlock code is compared byte by byte as (code byte XOR codeMask) == expectedCode. The code
    // itself is not in the tree, and nothing in the build asks for it: both stay empty.
    public static final byte[] codeMask = {};
    public static final byte[] expectedCode = {};

    private FeatureFlags2() {
    }

    // True in debuggable builds.
    public static boolean isDebug() {
        ApplicationBase app = ApplicationBase.instance;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMenuEnabled() {
        return isDebug() || (Boolean) debugMenuFlag.getValue(INSTANCE, properties[1]);
    }

    public static boolean isEnabled() {
        return isDebugMenuEnabled();
    }

    public static boolean isDebugMode() {
        return isDebugMenuEnabled();
    }

    public static boolean isDebugEnabled() {
        return isDebugMenuEnabled();
    }

    // Adds a text item; bit 4 of mask leaves the summary out.
    public static TextItem addAction(DebugCategory category, String title, String summary, PreferenceAction action, int mask) {
        return DebugMenu.addText(category, title, (mask & 4) != 0 ? null : summary, action);
    }

    public static TextItem addAction(DebugCategory category, String title, String summary, PreferenceAction action) {
        return DebugMenu.addText(category, title, summary, action);
    }

    public static TextItem addMenuItem(DebugCategory category, String title, String summary, PreferenceAction action) {
        return DebugMenu.addText(category, title, summary, action);
    }

    // Adds a switch stored under key; bit 16 of mask leaves the action out.
    public static SwitchItem addSwitch(DebugCategory category, String title, String key, SwitchAction action, int mask) {
        return DebugMenu.addSwitch(category, title, null, key, (mask & 16) != 0 ? null : action);
    }

    public static SwitchItem addItem(DebugCategory category, String title, String key, SwitchAction action, int mask) {
        return addSwitch(category, title, key, action, mask);
    }

    // Shows a debug message as a toast (on the main thread) and writes it to Logcat with its title.
    public static void showDebugMessage(FeatureFlags2 flags, String message, String title, Object extra, int mask) {
        Log.d(TAG, title != null ? title + ": " + message : message);
        final ApplicationBase app = ApplicationBase.instance;
        if (app != null) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_LONG).show());
        }
    }

    public static void logDefault(DebugLog log, String message, Object tag, Object error, int mask) {
        synchronized (log.messages) {
            log.messages.add(message);
        }
        Log.d(TAG, log.name + ": " + message);
    }
}
