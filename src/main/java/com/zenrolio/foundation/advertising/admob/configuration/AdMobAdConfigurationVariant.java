/*
 * Builds the ordered list of ad unit configurations a mediator works through for one request.
 * Entries are appended in a fixed order, so an in-house unit, when present, comes before the AdMob
 * unit. If neither source applies, the mediator receives an empty list together with the refresh
 * interval.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import D5.MathUtils;

import S5.DisplayUtils;

import android.content.Context;
import android.content.res.Resources;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.android.ContextProvider;
import com.google.android.gms.ads.AdSize;

import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import u3.DpSize;

public class AdMobAdConfigurationVariant implements IAdConfigurationVariant {

    private final BannerAdUnitInfo adUnitInfo;
    private final int adRefreshIntervalSeconds;

    public AdMobAdConfigurationVariant(@NotNull BannerAdUnitInfo adUnitInfo, int adRefreshIntervalSeconds) {
        this.adUnitInfo = adUnitInfo;
        this.adRefreshIntervalSeconds = adRefreshIntervalSeconds;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(@NotNull DpSize preferredSizeDp, @NotNull AdSizeClass adSizeClass) {
        List<AdUnitConfiguration> configurations = new LinkedList<>();

        // In-house ads are added only for the BANNER size class, and always at 320x50; every other
        // class skips them even when they are enabled.
        if (adUnitInfo.inHouseAdsEnabled()) {
            if (adSizeClass == AdSizeClass.BANNER) {
                configurations.add(new InHouseAdUnitConfiguration(AdUnitConfiguration.ADSIZE_320x50));
            }
        }

        if (adUnitInfo.supportsAdmobMediation()) {
            String adUnitId;
            // LEADERBOARD selects the leaderboard unit id; every other size class, BANNER
            // included, gets the banner unit id.
            if (adSizeClass == AdSizeClass.LEADERBOARD) {
                adUnitId = adUnitInfo.getAdMobMediatedLeaderboardAdUnitId();
            } else {
                adUnitId = adUnitInfo.getAdMobMediatedBannerAdUnitId();
            }

            // The adaptive size is derived from the full screen width in dp, so whichever unit id
            // was chosen gets the same width-based size.
            Context applicationContext = ContextProvider.getContext();
            int screenWidthDp = MathUtils.roundToInt(DisplayUtils.toDp(
                    applicationContext.getResources().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics()));

            AdSize size =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            applicationContext, screenWidthDp);

            // The options are fixed here as name AdMobWaterfall, 1f and 30, whatever the size
            // class.
            configurations.add(new AdMobBannerAdUnitConfiguration(
                    adUnitId, size,
                    new AdUnitOptions("AdMobWaterfall", 1f, 30)));
        }

        return new AdMediatorConfiguration(configurations, adRefreshIntervalSeconds);
    }
}
