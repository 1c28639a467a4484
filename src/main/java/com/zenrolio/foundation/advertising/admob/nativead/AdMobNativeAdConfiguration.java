/*
 * Configures AdMob native ads: the base class keeps the ad unit id and timeout, and this class
 * adds whether a remove-ads control is shown and which string resource labels it. Each call to
 * createAdUnit builds a fresh native ad unit from these values.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.R;
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;

import nativeads.NativeAdConfiguration;

import o5.g_2;

public final class AdMobNativeAdConfiguration extends NativeAdConfiguration {
    private final boolean showRemoveAds;
    private final int removeAdsText;

    public AdMobNativeAdConfiguration(String adUnitId, int timeout, boolean showRemoveAds, int removeAdsText) {
        super(adUnitId, timeout);
        this.showRemoveAds = showRemoveAds;
        this.removeAdsText = removeAdsText;
    }

    /**
     * Only the id, flag and text go to the unit, and the timeout stays with the base
     * configuration.
     */
    public NativeAdUnit createAdUnit(Context context) {
        Object companion = AdMobNativeAdUnit.Companion;
        String adUnitId = getAdUnitId();
        return new AdMobNativeAdUnit(context, adUnitId, showRemoveAds, removeAdsText);
    }

    // Uses the default for each argument whose bit is set in defaultsMask.
    public AdMobNativeAdConfiguration(String adUnitId, int timeout, boolean showRemoveAds, int removeAdsText, int defaultsMask, g_2 marker) {
        // Bit 2 defaults the timeout to 3000, bit 4 turns the remove-ads control off, and bit 8
        // picks the upgrade string. For example, mask 14 applies all three.
        this(adUnitId, (defaultsMask & 2) != 0 ? 3000 : timeout, (defaultsMask & 4) != 0 ? false : showRemoveAds, (defaultsMask & 8) != 0 ? R.string.localization_upgrade : removeAdsText);
    }
}
