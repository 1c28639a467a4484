package unnamed;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

/**
 * Hears when an interstitial of BaseInterstitialAds is ready; while its frequency cap still holds
 * it back, a runnable is posted for the moment the cap ends.
 */
public final class InterstitialReadyListener implements AdReadyListener {
    public final BaseInterstitialAds ads;
    public final InterstitialConfiguration configuration;

    public InterstitialReadyListener(BaseInterstitialAds ads, InterstitialConfiguration configuration) {
        this.ads = ads;
        this.configuration = configuration;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdReady(boolean ready) {
        if (ready) {
            // A ready ad still waits for its frequency cap; the runnable marks the moment it ends.
            long delaySeconds = ads.getFrequencyCapRemaining(configuration);
            if (delaySeconds > 0L) {
                ads.handler.postDelayed(new StartupRunnable(this, BaseInterstitialAds.log), delaySeconds * 1000L);
            }
        }
    }
}
