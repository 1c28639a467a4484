/*
 * Bridges the Google Mobile Ads native-ad loaded and paid-event callbacks to one
 * AdMobNativeAdUnit, passing that unit with each loaded NativeAd or AdValue to static handler
 * methods on AdMobNativeAdUnit.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdMobNativeAdUnitListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    public final AdMobNativeAdUnit unit;

    public AdMobNativeAdUnitListener(AdMobNativeAdUnit unit) {
        this.unit = unit;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdMobNativeAdUnit.internalLoadAd$lambda$1(unit, ad);
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdMobNativeAdUnit.internalLoadAd$lambda$1$lambda$0(unit, value);
    }
}
