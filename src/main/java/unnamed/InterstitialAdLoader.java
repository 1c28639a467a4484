/*
 * Forwards each AdLoader call to an AdMobInterstitialAds controller built from the given
 * configurations: load starts it for an activity, show asks it for an interstitial, and stop stops
 * it.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAds;
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

/**
 * Loads the configured AdMob interstitials for an activity and shows them.
 */
public final class InterstitialAdLoader implements AdLoader {
    public final InterstitialSettings settings;
    public final InterstitialAdsController interstitials;

    public InterstitialAdLoader(InterstitialSettings settings, AdMobInterstitialAdConfiguration[] configurations) {
        this.settings = settings;
        this.interstitials = new AdMobInterstitialAds(configurations);
    }

    @Override
    public void load(Activity activity, AdMobRemoteConfigInterstitialAdConfiguration configuration) {
        // The single configuration is passed as the whole varargs array of start.
        interstitials.start(activity, configuration);
    }

    @Override
    public void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback) {
        // The callback is handed on unchanged, so its outcome comes from the controller.
        interstitials.showInterstitial(configuration, callback);
    }

    @Override
    public void stop() {
        interstitials.stop();
    }
}
