/*
 * Holds app-open ad state entirely in static fields shared by every caller. The static initializer
 * attaches one navigation callback to the two external actions that leave the app and adds debug
 * menu entries. loadAd runs a chain of checks before marking a load as started. showAd passes
 * through the show gates in order: already showing, a skip flag, ads disabled, a missing or stale
 * ad, the frequency cap and the throttle. Only then does it display the ad and log an event.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager$lifecycleObserver$1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AppOpenAdController {
    /**
     * Used here only for the blacklisted-device message.
     */
    public static final AdStateLock logger = LoggerFactory.getLogger("AppOpenAdManager");
    public static final AppOpenAdLoader loader = new AppOpenAdLoader();
    public static final AppOpenAdManager$lifecycleObserver$1 lifecycleObserver = new AppOpenAdManager$lifecycleObserver$1();
    public static final ActivityTracker activityTracker = new ActivityTracker();

    public static AppOpenAdUnit ad = null;
    public static boolean isLoading = false;
    public static boolean isShowing = false;
    public static long lastLoadTime = 0;
    public static long lastShownTime = 0;
    public static long throttleStartTime = 0;
    public static boolean skipNextShow = false;
    public static Activity currentActivity = null;
    
    static {
        // Register the same callback for both actions that leave the app
        List actions = ListUtils.listOf(new ExternalAction[]{ExternalAction.GoToAppStore, ExternalAction.OpenWebPage});
        NavigationCallback callback = new NavigationCallback(2);
        // Gets or creates the listener list for each action, then appends the same callback
        // instance to it.
        for (ExternalAction action : (List<ExternalAction>) actions) {
            LinkedHashMap listeners = ExternalActionListeners.listenersByAction;
            Object actionListeners = listeners.get(action);
            if (actionListeners == null) {
                actionListeners = new ArrayList<>();
                listeners.put(action, actionListeners);
            }
            ((List) actionListeners).add(callback);
        }
        DebugMenuCategory debugMenu = FeatureFlags2.adsCategory;
        FeatureFlags2.addAction(debugMenu, "Show AppOpen", null, new DebugMenuAction(29), 4);
        // The key named here is the one showAd reads to bypass the frequency cap.
        FeatureFlags2.addSwitch(debugMenu, "Disable frequency cap for AppOpen", "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN", null, 20);
    }

    public static void loadAd() {
        if (isLoading) return;
        // 14400000 ms is 4 hours, so a cached ad loaded less than 4 hours ago is kept and no new
        // load starts.
        if (ad != null && System.currentTimeMillis() - lastLoadTime < 14400000L) return;
        if (!ServiceLocator.Companion.getInstance().adsState.isAdsEnabled()) return;
        if (DeviceBlacklist.isBlacklisted()) {
            logger.info("Not loading AppOpen Ad because device is blacklisted");
            return;
        }

        // This class only ever sets isLoading to true; while it stays true, every later loadAd
        // returns at the first check.
        isLoading = true;
        ad = null;
    }

    public static final void showAd(Activity activity) {
        if (isShowing) return;

        // A pending skip consumes exactly one show request and is then cleared.
        if (skipNextShow) {
            skipNextShow = false;
            return;
        }

        if (!ServiceLocator.Companion.getInstance().adsState.isAdsEnabled()) return;

        AppOpenAdUnit ad = AppOpenAdController.ad;
        // An ad that is missing or at least 4 hours old triggers a load in place of a show.
        if (ad == null || System.currentTimeMillis() - lastLoadTime >= 14400000L) {
            loadAd();
            activity.getResources().getConfiguration();
            return;
        }

        // Unless the debug build has the cap switch turned on, any recorded earlier show
        // (lastShownTime not 0) stops this show.
        if (!(FeatureFlags2.isEnabled() && new DebugPreferences().getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN", false)) && lastShownTime != 0L) {
            Clock.tick();
            Errors.reportMessage("No configuration provided");
            return;
        }

        AnalyticsEventLogger analytics = AnalyticsEventLogger.INSTANCE;
        // The show goes ahead when no throttle start is recorded or the elapsed whole seconds pass
        // the check; otherwise only a throttled event is logged.
        if (throttleStartTime == 0L || (SystemClock.elapsedRealtime() - throttleStartTime) / 1000L >= 0) {
            // isShowing is set before show, so nested showAd calls during display return at the
            // top.
            isShowing = true;
            ImageInfo appOpenAdConfiguration = new ImageInfo();
            appOpenAdConfiguration.tag = "";
            ad.show(activity, appOpenAdConfiguration);
            analytics.logEvent(ResultKt.eventOf("AppOpenAdsDisplay"));
        } else {
            analytics.logEvent(ResultKt.eventOf("AppOpenDisplayThrottled"));
        }
    }

    public static boolean isFrequencyCapDisabled() {
        if (!FeatureFlags2.isEnabled()) return false;
        // Reads the delegated property at index 9, and only when debug flags are enabled;
        // otherwise the answer is false.
        return (boolean) FeatureFlags2.appOpenProperty.getValue(FeatureFlags2.INSTANCE, FeatureFlags2.properties[9]);
    }
}
