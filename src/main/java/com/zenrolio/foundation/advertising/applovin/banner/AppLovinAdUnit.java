/*
 * Binds one AppLovinAdWrapper to the d_2 base. The base constructor receives the wrapper's view,
 * the listener adapter and the class logger, while requests and destruction are delegated to the
 * wrapper's load and destroy calls.
 */
package com.zenrolio.foundation.advertising.applovin.banner;

import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import pc.d_2;

import yd.e;
import yd.g_2;

public final class AppLovinAdUnit extends d_2 {

    private final AppLovinAdWrapper adUnitWrapper;

    public AppLovinAdUnit(
            AppLovinAdWrapper adUnitWrapper,
            AppLovinAdListenerAdapter adListenerAdapter) {
        // The static log field, though declared at the bottom, is initialized when the class
        // loads, before any constructor runs, so super gets the initialized value.
        super(adUnitWrapper.getAdView(), adListenerAdapter, log);
        this.adUnitWrapper = adUnitWrapper;
    }

    @Override
    public void destroyAdView() {
        adUnitWrapper.destroyAd();
    }

    @Override
    public void internalRequestAd() {
        adUnitWrapper.loadAd();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        // Ties this unit to the same configuration class that configure and the listener's network
        // status use.
        return AppLovinBannerAdUnitConfiguration.class;
    }

    @Override
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }

    private static final e log = g_2.a("AppLovinAdUnit");
}
