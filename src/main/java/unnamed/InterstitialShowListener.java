package unnamed;

import android.os.SystemClock;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

/**
 * Listens to one show of BaseInterstitialAds: a display starts the frequency cap (kept in memory
 * and stored, so start() restores it after a restart); the end of the show, dismissed or failed,
 * unregisters the activity callbacks. Each outcome is passed on to the caller's callback.
 */
public final class InterstitialShowListener implements OnAdShowListener {
    public final BaseInterstitialAds ads;
    public final InterstitialShowCallback callback;
    public final AdMobRemoteConfigInterstitialAdConfiguration configuration;
    public final int kind;

    public InterstitialShowListener(BaseInterstitialAds ads, InterstitialShowCallback callback, AdMobRemoteConfigInterstitialAdConfiguration configuration, int kind) {
        this.ads = ads;
        this.callback = callback;
        this.configuration = configuration;
        this.kind = kind;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        long shownAt = SystemClock.elapsedRealtime();
        ads.lastShownTimestamps.put(configuration.getAdUnitId(), shownAt);
        ads.preferences.putLong(shownAt, "inter-show-timestamp-" + configuration.getAdUnitId());
        callback.onDisplay(adInfo);
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        ApplicationBase.getInstance().unregisterActivityLifecycleCallbacks(ads.activityCallbacks);
        callback.onDismiss(adInfo);
    }

    @Override
    public void onError(String error, AdInfo adInfo) {
        ApplicationBase.getInstance().unregisterActivityLifecycleCallbacks(ads.activityCallbacks);
        callback.onError(error, adInfo);
    }
}
