/*
 * Supplies the shared interstitial base with the app's feature flags and leaves all behaviour to
 * it.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

import unnamed.FeatureFlags2;
import unnamed.InterstitialConfiguration;

/**
 * The app's interstitials, served by AdMob.
 */
public final class AdMobInterstitialAds extends BaseInterstitialAds {
    public AdMobInterstitialAds(InterstitialConfiguration... configurations) {
        // The caller's configurations pass through unchanged.
        super(FeatureFlags2.INSTANCE, configurations);
    }
}
