/*
 * Describes an Amazon APS banner ad unit as an immutable value made of an app string, a fixed a_2
 * size and options held by the base class. Reconfiguring never changes an instance; it builds a
 * new one that carries the same app and size.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import cc.e_2;
import cc.i_2;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import d8.a_2;

@AdUnitProvider(name = "AmazonAps")
public final class AmazonApsBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final a_2 adSizeDp;
    private final String app;

    public AmazonApsBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options) {
        super(app, options);
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    // Default-argument constructor: bit 4 of the mask means the options were omitted.
    public AmazonApsBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options, int mask, e_2 marker) {
        // For example, a mask of 4 selects AdUnitOptions.Default even when options is non-null,
        // while a mask of 0 keeps the given options; the marker argument is not read.
        this(app, adSizeDp, (mask & 4) != 0 ? AdUnitOptions.Default : options);
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public a_2 getActualAdSize() {
        return this.adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public String getId() {
        // The id is a constant that matches the AdUnitProvider name on the class, so every
        // instance reports the same id whatever its size.
        return "AmazonAps";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float f, int i) {
        String str = this.app;
        a_2 a_2Var = this.adSizeDp;
        AdUnitOptions reconfigureWithOptions = reconfigureWithOptions(f, i);
        i_2.e(reconfigureWithOptions, "reconfigureWithOptions(showRate, timeoutSeconds)");
        return new AmazonApsBannerAdUnitConfiguration(str, a_2Var, reconfigureWithOptions);
    }
}
