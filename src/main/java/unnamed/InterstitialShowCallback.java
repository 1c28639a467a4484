package unnamed;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

import kotlin.jvm.functions.Function0;

/**
 * What the caller of a show wants done once the interstitial is over: the action runs after the ad
 * is dismissed, or at once when no ad could be shown.
 */
public final class InterstitialShowCallback {
    public final AdMobRemoteConfigInterstitialAdConfiguration configuration;
    public final Function0<?> onFinished;

    public InterstitialShowCallback(AdMobRemoteConfigInterstitialAdConfiguration configuration, Function0<?> onFinished) {
        this.configuration = configuration;
        this.onFinished = onFinished;
    }

    public final void onDisplay(AdInfo adInfo) {
        AnalyticsEventLogger.logEvent(new AnalyticsEvent(configuration.isPoststitial() ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay"));
    }

    public final void onDismiss(AdInfo adInfo) {
        onFinished.invoke();
    }

    public final void onError(String error, AdInfo adInfo) {
        BaseInterstitialAds.log.info("Interstitial not shown: " + error);
        onFinished.invoke();
    }
}
