/*
 * Describes a banner ad unit for the "InMobi" provider, holding an app string and a fixed AdSize.
 * The main constructor hands app and options to AdUnitConfiguration and keeps app and size for
 * itself. The mask constructor only chooses which options to forward. reconfigureWithShowRate
 * builds a new instance instead of changing this one.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import dj.DefaultConstructorMarker;
import dj.Intrinsics;

import ke.AdSize;

@AdUnitProvider(name = "InMobi")
public final class InMobiBannerAdUnitConfiguration extends AdUnitConfiguration {

    private final String app;
    /**
     * Returned as is by getActualAdSize and copied into every instance made by
     * reconfigureWithShowRate.
     */
    private final AdSize adSizeDp;

    public InMobiBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        super(app, options);
        Intrinsics.f(app, "app");
        Intrinsics.f(adSizeDp, "adSizeDp");
        Intrinsics.f(options, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    // Bit 4 of the mask selects the default options.
    public InMobiBannerAdUnitConfiguration(String str, AdSize adSize, AdUnitOptions adUnitOptions, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: a mask of 4 or 6 has the bit set, so adUnitOptions is ignored. A mask of 0 or 2
        // passes adUnitOptions through.
        this(str, adSize, (defaultsMask & 4) != 0 ? AdUnitOptions.Default : adUnitOptions);
    }

    @Override
    public AdSize getActualAdSize() {
        return adSizeDp;
    }

    @Override
    public String getId() {
        return "InMobi";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float v, int i) {
        // Only the options change. app and adSizeDp carry over, and since both fields are final
        // this instance keeps its own values.
        return new InMobiBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(v, i));
    }
}
