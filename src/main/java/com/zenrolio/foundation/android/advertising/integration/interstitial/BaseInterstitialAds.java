/*
 * Controls interstitial ads across several ad unit configurations, each with its own dispatcher
 * holder, and enforces a per-unit frequency cap between shows. Construction builds the holders and
 * registers a lifecycle observer. start must run for each configuration before its dispatcher is
 * created or resumed. showInterstitial checks the stopped flag, whether ads are enabled, the unit
 * ID and the cap before handing the request to the dispatcher. stop and start toggle the stopped
 * flag, which pauses or resumes every active dispatcher.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.ApplicationBase;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventLogger;
import unnamed.AnalyticsParam;
import unnamed.Clock;
import unnamed.ConfigReader;
import unnamed.DebugCategory;
import unnamed.DeviceBlacklist;
import unnamed.DispatchRunnable3;
import unnamed.Errors;
import unnamed.FeatureFlags2;
import unnamed.InterstitialActivityCallbacks;
import unnamed.InterstitialAdsController;
import unnamed.InterstitialConfiguration;
import unnamed.InterstitialDispatcherHolder;
import unnamed.InterstitialSharedState;
import unnamed.InterstitialShowCallback;
import unnamed.InterstitialShowListener;
import unnamed.LocalStorage;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.InterstitialReadyListener;
import unnamed.ServiceLocator;

public abstract class BaseInterstitialAds implements InterstitialAdsController {
    public static final Logger2 log = LoggerFactory.getLogger("BaseInterstitialAds");
    public final InterstitialActivityCallbacks activityCallbacks;
    /**
     * One holder per ad unit ID; a repeated ID in the configurations replaces the earlier holder.
     */
    public final HashMap<String, InterstitialDispatcherHolder> dispatchers;
    public final Handler handler;
    /**
     * Last show time per ad unit ID in SystemClock.elapsedRealtime millis, possibly restored from
     * preferences in start.
     */
    public final HashMap<String, Long> lastShownTimestamps;
    public boolean pendingReset;
    public final LocalStorage preferences;
    /**
     * Set by stop and cleared by start. While it is set, showInterstitial fails at once and
     * lifecycle callbacks leave the dispatchers alone.
     */
    public boolean stopped;

    static {
        DebugCategory category = FeatureFlags2.debugCategory;
        // This key is the preference showInterstitial reads to skip the frequency cap while the
        // debug menu is enabled.
        FeatureFlags2.addItem(category, "Disable frequency cap for Interstitial", "DEBUG_MENU_DISABLE_FREQ_CAP_INTER", null, 20);
    }

    public BaseInterstitialAds(FeatureFlags2 featureFlags, InterstitialConfiguration... configurations) {
        this.lastShownTimestamps = new HashMap<>();
        this.preferences = new LocalStorage();
        this.pendingReset = false;
        this.handler = new Handler();
        this.activityCallbacks = new InterstitialActivityCallbacks(this);
        // At least one configuration is required.
        if (configurations.length == 0) {
            Errors.fail("No interstitial configurations were provided!");
            throw null;
        }
        this.dispatchers = new HashMap();
        // All holders share this one state object.
        InterstitialSharedState sharedState = new InterstitialSharedState();
        for (InterstitialConfiguration configuration : configurations) {
            InterstitialDispatcherHolder holder = new InterstitialDispatcherHolder(configuration, sharedState, log);
            holder.listener = new InterstitialReadyListener(this, configuration);
            this.dispatchers.put(configuration.getAdUnitId(), holder);
        }
        ApplicationBase.getInstance().lifecycleDispatcher.register(new BaseInterstitialAds$1(this));
    }

    /**
     * Returns the seconds left on the cap, or 0 if the unit was never shown. For example, with a
     * 60 s cap, a show at 10,000 ms and now at 40,500 ms, the result is 60 - 30 = 30, because
     * integer division drops the half second. Results at or below 0 mean the cap has passed.
     */
    public final long getFrequencyCapRemaining(InterstitialConfiguration configuration) {
        Long l = this.lastShownTimestamps.get(configuration.getAdUnitId());
        if (l == null) {
            return 0L;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts at boot, so a timestamp restored from preferences can exceed
        // it. That case is treated as no cap.
        if (elapsedRealtime < l.longValue()) {
            log.info("Detected system time reset or incorrect interstitial/poststitial display ad timestamp.");
            return 0L;
        }
        return configuration.getFrequencyCapSeconds() - ((elapsedRealtime - l.longValue()) / 1000);
    }

    public final void pauseAll() {
        // Inactive holders and holders whose dispatcher is still null are skipped.
        for (Map.Entry<String, InterstitialDispatcherHolder> entry : this.dispatchers.entrySet()) {
            if (!entry.getValue().inactive) {
                AdsDispatcher adsDispatcher = entry.getValue().dispatcher;
                if (adsDispatcher != null) {
                    adsDispatcher.pause();
                }
            }
        }
    }

    public final void resumeAll() {
        for (Map.Entry<String, InterstitialDispatcherHolder> entry : this.dispatchers.entrySet()) {
            if (!entry.getValue().inactive) {
                InterstitialAdsDispatcher interstitialAdsDispatcher = entry.getValue().dispatcher;
                if (interstitialAdsDispatcher != null) {
                    interstitialAdsDispatcher.resume();
                }
            }
        }
    }

    @Override // unnamed.InterstitialAdsController
    public final void showInterstitial(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback) {
        // Refusals come in this order: stopped, then ads disabled ("Already purchased"), then an
        // unknown ad unit ID.
        if (this.stopped) {
            callback.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
            return;
        }
        ServiceLocator serviceLocator = ServiceLocator.companion.getInstance();
        if (serviceLocator.state.isAdsEnabled()) {
            InterstitialDispatcherHolder holder = this.dispatchers.get(configuration.getAdUnitId());
            if (holder != null) {
                // The cap is checked only without the debug override and only when the dispatcher
                // has a loaded ad. An unloaded ad goes straight on to showAd.
                if (!FeatureFlags2.isDebugMenuEnabled() || !this.preferences.getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_INTER", false)) {
                    AdsDispatcher adsDispatcher = holder.dispatcher;
                    if (adsDispatcher != null && adsDispatcher.isAdLoaded()) {
                        long frequencyCapRemaining = getFrequencyCapRemaining(configuration);
                        if (frequencyCapRemaining > 0) {
                            if (FeatureFlags2.isDebugMenuEnabled() && (Boolean) FeatureFlags2.frequencyCapToastSetting.getValue(FeatureFlags2.instance, FeatureFlags2.properties[6])) {
                                Toast.makeText(ApplicationBase.getInstance(), "Frequency cap, wait another " + frequencyCapRemaining + " seconds", Toast.LENGTH_SHORT).show();
                            }
                            log.infoFormat("Not showing Interstitial Ad, frequency cap reached, wait another %d seconds", Long.valueOf(frequencyCapRemaining));
                            callback.onError("Failed to show due to frequency cap", AdInfo.EmptyInfo);
                            AnalyticsEventLogger.instance.logEvent(new AnalyticsEvent(configuration.isPoststitial() ? "PostitialAdsFreqCap" : "InterstitialAdsFreqCap", AnalyticsParam.of("type", ConfigReader.describeAdUnit(configuration.getAdUnitId()))));
                            return;
                        }
                    }
                }
                this.pendingReset = false;
                // Unregistering first keeps the activity callbacks registered only once across
                // repeated shows.
                ApplicationBase.getInstance().unregisterActivityLifecycleCallbacks(this.activityCallbacks);
                ApplicationBase.getInstance().registerActivityLifecycleCallbacks(this.activityCallbacks);
                InterstitialShowListener listener = new InterstitialShowListener(this, callback, configuration, 1);
                AdsDispatcher adsDispatcher2 = holder.dispatcher;
                if (adsDispatcher2 == null) {
                    // A missing dispatcher is reported through the wrapping listener rather than
                    // the raw callback.
                    listener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
                    return;
                } else {
                    adsDispatcher2.showAd(listener);
                    return;
                }
            }
            // On this path the callback is not invoked.
            Errors.fail("Unknown Ad unit ID!");
            return;
        }
        callback.onError("Already purchased", AdInfo.EmptyInfo);
    }

    @Override // unnamed.InterstitialAdsController
    public final void start(Activity activity, InterstitialConfiguration... configurations) {
        if (DeviceBlacklist.isBlacklisted()) {
            log.info("Not starting interstitial ads because device is blacklisted");
            return;
        }
        // A start after stop only clears the flag and resumes the dispatchers; the activity and
        // configurations passed in are ignored.
        if (this.stopped) {
            this.stopped = false;
            resumeAll();
            return;
        }
        for (InterstitialConfiguration configuration : configurations) {
            // A persisted show time is used only when it is nonzero and no in-memory value exists,
            // so a time recorded in this process wins.
            long savedTimestamp = this.preferences.getLong(0L, "inter-show-timestamp-" + configuration.getAdUnitId());
            if (savedTimestamp != 0 && !this.lastShownTimestamps.containsKey(configuration.getAdUnitId())) {
                this.lastShownTimestamps.put(configuration.getAdUnitId(), Long.valueOf(savedTimestamp));
            }
            InterstitialDispatcherHolder holder = this.dispatchers.get(configuration.getAdUnitId());
            if (holder == null) {
                Errors.fail("Unknown Ad unit ID!");
                // An unknown ID ends the loop, leaving the remaining configurations unstarted.
                return;
            }
            holder.activity = activity;
            if (holder.startTime == 0) {
                holder.startTime = Clock.now();
                // Delays the first dispatch until 1500 has passed since the holder was created. A
                // holder created at 1000 and started at 1600 waits 900; one started at 3000 gets
                // -500, clamped to 0.
                long max = Math.max(0L, 1500 - (holder.startTime - holder.createdTime));
                Handler handler = new Handler();
                handler.postDelayed(new DispatchRunnable3(holder, 10), max);
            } else {
                AdsDispatcher adsDispatcher = holder.dispatcher;
                // Later starts only resume a dispatcher that is paused.
                if (adsDispatcher != null && adsDispatcher.isPaused()) {
                    holder.dispatcher.resume();
                }
            }
            // Marks the holder active so pauseAll and resumeAll include it.
            holder.inactive = false;
        }
    }

    @Override // unnamed.InterstitialAdsController
    public final void stop() {
        // The flag is set before pausing, so lifecycle resumes cannot undo this stop.
        this.stopped = true;
        pauseAll();
    }
}
