/*
 * Adapts a BannerAdUnitInfo to the a_2 base by delegating each configuration request to
 * AppLovinAdConfigurationVariant.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;

import ic.a_2;

public class AppLovinAdConfiguration extends a_2 {

    private final BannerAdUnitInfo adUnitInfo;

    public AppLovinAdConfiguration(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(ee.a_2 adSize, AdSizeClass adSizeClass) {
        // A new variant is built on every call, and no result is kept between calls.
        return new AppLovinAdConfigurationVariant(adUnitInfo).getAdConfiguration(adSize, adSizeClass);
    }
}
