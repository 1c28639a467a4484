/*
 * Describes an AppLovin banner ad unit with a size class and an optional Amazon ad unit id;
 * reconfiguring returns a new instance that keeps both.
 */
package com.zenrolio.foundation.advertising.configuration;

import d8.a_2;

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration {
    /**
     * Null when the two-argument constructor is used.
     */
    private final String amazonAdUnitId;
    private final AdSizeClass adSizeClass;

    public AppLovinBannerAdUnitConfiguration(String str, String str2, AdSizeClass adSizeClass) {
        this(str, str2, adSizeClass, AdUnitOptions.Default);
    }

    public AppLovinBannerAdUnitConfiguration(String str, String str2, AdSizeClass adSizeClass, AdUnitOptions adUnitOptions) {
        super(str, adUnitOptions);
        this.amazonAdUnitId = str2;
        this.adSizeClass = adSizeClass;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public a_2 getActualAdSize() {
        // Only BANNER maps to 320x50; every other size class, and a null one, falls through to
        // 728x90.
        if (this.adSizeClass == AdSizeClass.BANNER) {
            return AdUnitConfiguration.ADSIZE_320x50;
        }
        return AdUnitConfiguration.ADSIZE_728x90;
    }

    public String getAmazonAdUnitId() {
        return this.amazonAdUnitId;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public String getId() {
        return "AppLovin";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float f, int i) {
        // Only the options change; the ad unit id, the Amazon id and the size class carry over
        // unchanged.
        return new AppLovinBannerAdUnitConfiguration(getAdUnitId(), this.amazonAdUnitId, this.adSizeClass, reconfigureWithOptions(f, i));
    }

    public AppLovinBannerAdUnitConfiguration(String str, AdSizeClass adSizeClass) {
        this(str, null, adSizeClass, AdUnitOptions.Default);
    }
}
