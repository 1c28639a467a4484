/*
 * Describes a Fyber banner ad unit for the advertising configuration layer. It keeps the app
 * string and a fixed dp size, reports that size as the actual ad size, and always identifies
 * itself as "Fyber". Reconfiguring never changes the instance: it builds a new configuration with
 * the same app and size and options derived by the base class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import C5.DefaultConstructorMarker;
import C5.Intrinsics;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import org.jetbrains.annotations.NotNull;

import u3.DpSize;

@AdUnitProvider(name = "Fyber")
public final class FyberBannerAdUnitConfiguration extends AdUnitConfiguration {
    /**
     * Also passed to the superclass constructor, and kept here so reconfigured copies can be built
     * with the same value.
     */
    private final @NotNull String app;
    /**
     * Returned unchanged by getActualAdSize, so the reported size is the one given at construction
     * and does not depend on the space offered.
     */
    private final @NotNull DpSize adSizeDp;

    public FyberBannerAdUnitConfiguration(@NotNull String app, @NotNull DpSize adSizeDp,
                                          @NotNull AdUnitOptions options) {
        super(app, options);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");

        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    // Default-arguments constructor: bit 2 of the mask selects the default options
    public /* synthetic */ FyberBannerAdUnitConfiguration(String app, DpSize adSizeDp, AdUnitOptions options,
                                                          int mask, DefaultConstructorMarker marker) {
        this(app, adSizeDp, (mask & 4) != 0 ? AdUnitOptions.Default : options);
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public @NotNull DpSize getActualAdSize() {
        return adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public @NotNull String getId() {
        return "Fyber";
    }

    /**
     * Only the options change here: app and size are copied, and the base class derives new
     * options from showRate and softTimeoutSeconds before a fresh instance is built.
     */
    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        String app = this.app;
        DpSize sizeDp = this.adSizeDp;
        AdUnitOptions options = reconfigureWithOptions(showRate, softTimeoutSeconds);
        Intrinsics.checkNotNullExpressionValue(options, "reconfigureWithOptions(...)");
        return new FyberBannerAdUnitConfiguration(app, sizeDp, options);
    }
}
