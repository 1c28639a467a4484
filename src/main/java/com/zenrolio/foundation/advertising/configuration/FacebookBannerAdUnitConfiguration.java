/*
 * Describes a Facebook banner ad unit chosen from four size variants and maps each variant to a dp
 * size and a display id. The constructor rejects a null size, which lets the switch in
 * getAdSizeInDp and the comparisons in getId assume a value is present.
 */
package com.zenrolio.foundation.advertising.configuration;

import d8.a_2;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final AdSize adSize;

    public enum AdSize {
        Banner320x50,
        BannerHeight50,
        BannerHeight90,
        BannerInterstitial
    }

    public FacebookBannerAdUnitConfiguration(String str, AdSize adSize) {
        this(str, adSize, AdUnitOptions.Default);
    }

    private a_2 getAdSizeInDp() {
        // The 320x50 and height-50 variants both resolve to 320x50 and height 90 resolves to
        // 600x90; BannerInterstitial reaches the default branch and yields null, so callers of
        // getActualAdSize must handle null.
        switch (this.adSize) {
            case Banner320x50:
                return AdUnitConfiguration.ADSIZE_320x50;
            case BannerHeight50:
                return AdUnitConfiguration.ADSIZE_320x50;
            case BannerHeight90:
                return AdUnitConfiguration.ADSIZE_600x90;
            default:
                return null;
        }
    }

    public static AdSize selectBestSize(a_2 a_2Var) {
        // The threshold is inclusive: a of 90.0 picks BannerHeight90, while 89.9 picks
        // BannerHeight50.
        return a_2Var.a >= 90.0f ? AdSize.BannerHeight90 : AdSize.BannerHeight50;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public a_2 getActualAdSize() {
        return getAdSizeInDp();
    }

    public AdSize getAdSize() {
        return this.adSize;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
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
        return adSize == AdSize.BannerInterstitial ? "Facebook ad Interstitial" : "Facebook Unknown";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float f, int i) {
        // Keeps the ad unit id and size and replaces only the options.
        return new FacebookBannerAdUnitConfiguration(getAdUnitId(), this.adSize, reconfigureWithOptions(f, i));
    }

    public FacebookBannerAdUnitConfiguration(String str, AdSize adSize, AdUnitOptions adUnitOptions) {
        super(str, adUnitOptions);
        if (adSize == null) {
            throw new UnsupportedOperationException("Cannot have null ad size");
        }
        this.adSize = adSize;
    }
}
