/*
 * Builds the ordered list of ad unit configurations offered for one slot, using the in-house and
 * AppLovin flags from BannerAdUnitInfo and the requested size class.
 */
package com.zenrolio.foundation.advertising.applovin.configuration;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;

import ee.a_2;

import java.util.LinkedList;

public class AppLovinAdConfigurationVariant implements IAdConfigurationVariant {

    private final BannerAdUnitInfo adUnitInfo;

    public AppLovinAdConfigurationVariant(BannerAdUnitInfo adUnitInfo) {
        this.adUnitInfo = adUnitInfo;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(a_2 adSize, AdSizeClass adSizeClass) {

        LinkedList<AdUnitConfiguration> configs = new LinkedList<>();

        // The fit size combines adSize.b from the request with the size class height, and the
        // 320x50 size is checked against it. goodFit only matters on the branch where
        // supportsAmazonMediation() is true.
        var fitSize = new a_2(adSize.b,
                adSizeClass.getHeight());
        final var adSize320x50 = AdUnitConfiguration.ADSIZE_320x50;
        boolean goodFit = AdUnitConfiguration.isGoodFit(adSize320x50, fitSize);

        // if in-house ads enabled and showing the banner format,
        // then we can consider using in-house ad unit
        if (adUnitInfo.inHouseAdsEnabled() && adSizeClass == AdSizeClass.BANNER) {
            // This entry is added first, so it precedes any AppLovin entry, and it always uses
            // 320x50.
            configs.add(new InHouseAdUnitConfiguration(adSize320x50));
        }

        if (adUnitInfo.supportsAppLovinMediation()) {
            // With supportsAmazonMediation() true, LEADERBOARD always gets an AppLovin entry and
            // every other size class gets one only when goodFit holds; for example, a BANNER slot
            // whose fit test fails gets none.
            if (adUnitInfo.supportsAmazonMediation()) {
                if (adSizeClass == AdSizeClass.LEADERBOARD) {
                    configs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
                } else if (goodFit) {
                    configs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
                }
            } else {
                // Without Amazon mediation, AppLovin is added for every size class
                configs.add(new AppLovinBannerAdUnitConfiguration(adUnitInfo.getAppLovinAdUnitId(), adSizeClass));
            }
        }
        // The list may be empty, as when in-house ads are off and AppLovin mediation is
        // unsupported. For BANNER with both enabled and supportsAmazonMediation() false, it holds
        // the in-house entry and then the AppLovin one.
        return new AdMediatorConfiguration(configs);
    }
}
