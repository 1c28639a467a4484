package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

/**
 * Registered while an interstitial shows: an ad SDK activity (AdSdkRegistry.sdkPackages) that is
 * paused and not finishing, for example left behind when the user leaves the app during the ad, is
 * finished.
 */
public final class InterstitialActivityCallbacks extends ActivityLifecycleAdapter {
    public final BaseInterstitialAds ads;

    public InterstitialActivityCallbacks(BaseInterstitialAds ads) {
        this.ads = ads;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String name = activity.getClass().getName();
        for (String sdkPackage : AdSdkRegistry.sdkPackages) {
            if (name.startsWith(sdkPackage)) {
                if (!activity.isFinishing()) {
                    BaseInterstitialAds.log.info("Manually closing activity ".concat(name));
                    activity.finish();
                }
                return;
            }
        }
    }
}
