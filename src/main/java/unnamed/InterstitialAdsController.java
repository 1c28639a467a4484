package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

/**
 * Loads interstitials for an activity and shows them on request.
 */
public interface InterstitialAdsController {
    void start(Activity activity, InterstitialConfiguration... configurations);

    void showInterstitial(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback);

    void stop();
}
