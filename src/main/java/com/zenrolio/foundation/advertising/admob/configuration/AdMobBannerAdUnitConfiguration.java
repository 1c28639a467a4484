/*
 * Wraps an AdMob AdSize as a mediator ad unit that reports its size in dp and identifies itself as
 * "AdMob Adaptive Banner". Every reconfigure method returns a new instance that keeps the ad unit
 * id and AdSize and changes only the options, so an instance is never modified after construction.
 */
package com.zenrolio.foundation.advertising.admob.configuration;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;
import com.zenrolio.foundation.advertising.configuration.MediatorAdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import org.jetbrains.annotations.NotNull;

import u3.DpSize;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {

    private final AdSize adSize;

    public AdMobBannerAdUnitConfiguration(@NotNull String adUnitId, @NotNull AdSize adSize,
                                          @NotNull AdUnitOptions options) {
        super(adUnitId, options);
        this.adSize = adSize;
    }

    /**
     * AdSize width and height are already in dp, so they map directly onto DpSize; for example,
     * 392 x 61 becomes DpSize(392, 61).
     */
    private DpSize getAdSizeInDp() {
        return new DpSize(adSize.getWidth(), adSize.getHeight());
    }

    @Override
    public @NotNull DpSize getActualAdSize() {
        return getAdSizeInDp();
    }

    @NotNull
    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public @NotNull String getId() {
        return "AdMob Adaptive Banner";
    }

    /**
     * The size passed to reconfigureWithSize comes from the wrapped AdSize, so the result keeps
     * the ad's own dimensions.
     */
    @Override
    public AdUnitConfiguration optimizedForSpace(@NotNull DpSize spaceSizeDp) {
        DpSize finalSize = getAdSizeInDp();
        return new AdMobBannerAdUnitConfiguration(
                getAdUnitId(), adSize, reconfigureWithSize(finalSize));
    }

    /**
     * Keeps the show rate, soft timeout and fixed size from the current options and replaces only
     * the name.
     */
    @Override
    public MediatorAdUnitConfiguration reconfigureWithName(String name) {
        AdUnitOptions options = new AdUnitOptions(
                name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());

        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        AdUnitOptions options = reconfigureWithOptions(showRate, softTimeoutSeconds);
        return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
    }
}
