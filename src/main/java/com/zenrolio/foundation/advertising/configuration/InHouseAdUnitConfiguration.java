/*
 * Configuration for in-house ads with a fixed ad unit id of "(empty)". The annotation supplies the
 * provider name "InHouse" and the 15 second display time that AdUnitConfiguration's static lookups
 * read.
 */
package com.zenrolio.foundation.advertising.configuration;

import u3.a_2;

@AdUnitProvider(name = "InHouse", requiredDisplayTime = 15)
public class InHouseAdUnitConfiguration extends AdUnitConfiguration {
    public static final AdUnitOptions Default = new AdUnitOptions("InHouse");
    private a_2 adSize;

    public InHouseAdUnitConfiguration(a_2 adSize) {
        this(adSize, InHouseAdUnitConfiguration.Default);
    }

    public InHouseAdUnitConfiguration(a_2 adSize, AdUnitOptions options) {
        // The super constructor calls getFactoryClass, which throws unless this class was
        // registered first.
        super("(empty)", options);
        this.adSize = adSize;
    }

    @Override
    public a_2 getActualAdSize() {
        return adSize;
    }

    @Override
    public String getId() {
        return "InHouse";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeOutSeconds) {
        // Keeps the ad size, settings name and fixed size, and changes only the rate and timeout.
        return new InHouseAdUnitConfiguration(adSize, reconfigureWithOptions(showRate, softTimeOutSeconds));
    }
}
