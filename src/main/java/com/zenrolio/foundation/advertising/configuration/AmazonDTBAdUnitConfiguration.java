/*
 * Describes an AmazonDTB ad slot as an ad unit id, a slot UUID and a fixed ad size, all set once
 * in the constructor with default options.
 */
package com.zenrolio.foundation.advertising.configuration;

import i9.Dimensions;

@AdUnitProvider(name = "AmazonDTB")
public class AmazonDTBAdUnitConfiguration extends AdUnitConfiguration {
    private final String slotUUID;
    private final Dimensions adSizeDp;

    public AmazonDTBAdUnitConfiguration(String adUnitId, String slotUUID, Dimensions adSizeDp)
    {
        super(adUnitId, AdUnitOptions.Default);
        this.slotUUID = slotUUID;
        this.adSizeDp = adSizeDp;
    }

    @Override
    public Dimensions getActualAdSize()
    {
        return adSizeDp;
    }

    @Override
    public String getId()
    {
        // The same constant for every instance, unlike the MoPub id, which includes the size.
        return "AmazonDTB";
    }

    public String getSlotUUID()
    {
        return slotUUID;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds)
    {
        return null;
    }
}
