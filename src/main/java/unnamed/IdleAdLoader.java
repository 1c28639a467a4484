package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;

/**
 * The loader while interstitials are off (none configured, or ads bought away): it loads nothing,
 * and a show ends at once with an error.
 */
public final class IdleAdLoader implements AdLoader {
    @Override
    public void load(Activity activity, AdMobRemoteConfigInterstitialAdConfiguration configuration) {
    }

    @Override
    public void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback) {
        callback.onError("Interstitial ads are not loaded", AdInfo.EmptyInfo);
    }

    @Override
    public void stop() {
    }
}
