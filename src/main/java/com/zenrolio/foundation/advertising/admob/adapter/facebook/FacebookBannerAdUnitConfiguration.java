/*
 * Describes a Facebook banner ad unit as a placement id and options, held by AdUnitConfiguration,
 * plus one of four AdSize values that must not be null. That size sets both the dp dimensions
 * reported by getActualAdSize and the label returned by getId. selectBestSize maps an available dp
 * area onto one of the two height-based sizes. reconfigureWithShowRate returns a new instance
 * instead of changing this one.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import geometry.AdSizeDp;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final AdSize adSize;

    public FacebookBannerAdUnitConfiguration(String placementId, AdSize adSize) {
        this(placementId, adSize, AdUnitOptions.Default);
    }

    public FacebookBannerAdUnitConfiguration(String placementId, AdSize adSize, AdUnitOptions options) {
        super(placementId, options);
        // The check runs after super, so a null size is rejected here rather than reaching the
        // switch in getAdSizeInDp.
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        }
        this.adSize = adSize;
    }

    private AdSizeDp getAdSizeInDp() {
        switch (adSize) {
            case Banner320x50:
                return ADSIZE_320x50;
            case BannerHeight50:
                return ADSIZE_320x50;
            case BannerHeight90:
                return ADSIZE_600x90;
            // BannerInterstitial has no dp entry and falls through to here, so getActualAdSize
            // returns null for it.
            default:
                return null;
        }
    }

    @Override
    public AdSizeDp getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public static AdSize selectBestSize(AdSizeDp size) {
        // A height of exactly 90 picks BannerHeight90, while 89 picks BannerHeight50; Banner320x50
        // and BannerInterstitial are never chosen.
        if (size.height >= 90) {
            return AdSize.BannerHeight90;
        }
        return AdSize.BannerHeight50;
    }

    @Override
    public String getId() {
        AdSize adSize = this.adSize;
        if (adSize == AdSize.Banner320x50) {
            return "Facebook ad 320x50";
        }
        if (adSize == AdSize.BannerHeight50) {
            return "Facebook ad Height 50";
        }
        if (adSize == AdSize.BannerHeight90) {
            return "Facebook ad Height 90";
        }
        if (adSize == AdSize.BannerInterstitial) {
            return "Facebook ad Interstitial";
        }
        return "Facebook Unknown";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        // The placement id and size carry over; only the options are rebuilt from the new show
        // rate and timeout.
        return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, timeoutSeconds));
    }

    public enum AdSize {
        Banner320x50,
        BannerHeight50,
        BannerHeight90,
        BannerInterstitial
    }
}
