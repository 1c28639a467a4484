package unnamed;

import androidx.lifecycle.Observer;

/**
 * Follows the purchase state for a BannerAdActivity: once ads are bought away, the banner and the
 * interstitials of the activity are cleared.
 */
public final class AdsConsentListener implements Observer<Boolean> {
    public final BannerAdActivity target;

    public AdsConsentListener(BannerAdActivity target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Boolean premium) {
        if (premium != null && premium) {
            this.target.clearBanner();
        }
    }
}
