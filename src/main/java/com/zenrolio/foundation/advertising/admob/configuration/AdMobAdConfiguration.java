/*
 * Turns a banner ad unit description into a mediator configuration and estimates the banner height
 * in pixels. Each getAdConfiguration call builds a fresh AdMobAdConfigurationVariant with the same
 * unit info and refresh interval and delegates to it, so the two classes share no mutable state.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import D5.MathUtils;

import S5.DisplayUtils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.zenrolio.foundation.advertising.configuration.AdMediatorConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;
import com.zenrolio.foundation.android.ContextProvider;
import com.google.android.gms.ads.AdSize;

import org.jetbrains.annotations.NotNull;

import u3.DpSize;

import v2.AdConfiguration;

public class AdMobAdConfiguration extends AdConfiguration {

    /**
     * Used by the one-argument constructor, so configurations built that way pass a 30-second
     * refresh interval to the mediator.
     */
    private static final int DEFAULT_REFRESH_INTERVAL_SECONDS = 30;
    private final BannerAdUnitInfo adUnitInfo;
    private final int adRefreshIntervalSeconds;

    public AdMobAdConfiguration(@NotNull BannerAdUnitInfo adUnitInfo) {
        this(adUnitInfo, DEFAULT_REFRESH_INTERVAL_SECONDS);
    }

    public AdMobAdConfiguration(@NotNull BannerAdUnitInfo adUnitInfo, int adRefreshIntervalSeconds) {
        this.adUnitInfo = adUnitInfo;
        this.adRefreshIntervalSeconds = adRefreshIntervalSeconds;
    }

    @Override
    public AdMediatorConfiguration getAdConfiguration(@NotNull DpSize preferredSizeDp, @NotNull AdSizeClass adSizeClass) {
        return new AdMobAdConfigurationVariant(adUnitInfo, adRefreshIntervalSeconds)
                .getAdConfiguration(preferredSizeDp, adSizeClass);
    }

    /**
     * Measures the screen width in dp and asks AdMob for the anchored adaptive banner at that
     * width in the current orientation. It then converts the banner's dp height back to pixels
     * with the system density and rounds it. For example, a 61 dp height at density 2.75 gives
     * 167.75, which rounds to 168 px.
     */
    @Override
    public int getAdHeight() {
        Context applicationContext = ContextProvider.getContext();
        int screenWidthDp = MathUtils.roundToInt(DisplayUtils.toDp(
                applicationContext.getResources().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics()));

        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        applicationContext, screenWidthDp);

        return MathUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                adSize.getHeight(), Resources.getSystem().getDisplayMetrics()));
    }
}
