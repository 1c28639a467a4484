/*
 * Describes one AppLovin banner unit by id, size class and options, and maps the size class to a
 * concrete ad size.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import ee.a_2;

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration {

    private final AdSizeClass adSizeClass;

    public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass) {
        this(adUnitId, adSizeClass, AdUnitOptions.Default);
    }

    public AppLovinBannerAdUnitConfiguration(String adUnitId, AdSizeClass adSizeClass, AdUnitOptions options) {
        super(adUnitId, options);
        this.adSizeClass = adSizeClass;
    }

    @Override
    public a_2 getActualAdSize() {
        // Only BANNER maps to 320x50; LEADERBOARD and any other size class fall through to 728x90.
        if (adSizeClass == AdSizeClass.BANNER)
            return AdUnitConfiguration.ADSIZE_320x50;
        else
            return AdUnitConfiguration.ADSIZE_728x90;
    }

    @Override
    public String getId() {
        // Returns the same constant as the AdUnitProvider name, whatever the ad unit id.
        return "AppLovin";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int bannerRef) {
        // Builds a new instance that keeps the unit id and size class and takes its options from
        // reconfigureWithOptions.
        return new AppLovinBannerAdUnitConfiguration(getAdUnitId(), adSizeClass, reconfigureWithOptions(showRate, bannerRef));
    }
}
