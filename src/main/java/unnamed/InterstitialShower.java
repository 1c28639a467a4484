/*
 * Shows the interstitial held by the given holder through the mediation adapter's
 * showInterstitial; if the holder's ad field is unset, it throws instead of showing.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public final class InterstitialShower implements InterstitialCallback {
    public final ads_mobile_sdk.e52 adHolder;

    public InterstitialShower(ads_mobile_sdk.e52 holder) {
        adHolder = holder;
    }

    @Override
    public final void showAd() {
        MediationInterstitialAdapter interstitialAd = adHolder.d;
        if (interstitialAd == null) {
            hh1.V("interstitialAd");
            throw null;
        } else {
            interstitialAd.showInterstitial();
        }
    }
}
