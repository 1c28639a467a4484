/*
 * Load takes the activity to load in, show answers through its callback, and stop takes no
 * arguments.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

/**
 * Loads the interstitials of InterstitialAdsManager and shows them.
 */
public interface AdLoader {
    void load(Activity activity, AdMobRemoteConfigInterstitialAdConfiguration configuration);

    void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback);

    void stop();
}
