/*
 * Turns a Millennial banner configuration into a MillennialAdUnit, using the context, execution
 * context and targeting information fixed when the factory was built.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;
import android.content.Context;

import c.b.c.h.q;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

public class MillennialAdUnitFactory implements IAdUnitFactory<MillennialBannerAdUnitConfiguration>
{
    private final IAdExecutionContext adExecutionContext;
    private final Context context;
    private final IUserTargetingInformation userTargetingInformation;

    public MillennialAdUnitFactory(Context context, IAdExecutionContext adExecutionContext,
                                   IUserTargetingInformation userTargetingInformation)
    {
        this.context = context;
        this.adExecutionContext = adExecutionContext;
        this.userTargetingInformation = userTargetingInformation;
    }

    /**
     * Takes the site id and ad unit id from the configuration and copies the requested width and
     * height into a q. The context is cast to Activity, so a factory built with any other Context
     * throws ClassCastException here.
     */
    public IAdUnit create(MillennialBannerAdUnitConfiguration adUnitConfiguration)
    {
        MillennialBannerAdUnitConfiguration.AdSize requestedAdSize;
        requestedAdSize = adUnitConfiguration.getAdSize();

        return MillennialAdUnit.create((Activity) context, adExecutionContext, adUnitConfiguration.getSiteId(),
                adUnitConfiguration.getAdUnitId(),
                new q(requestedAdSize.getWidth(),
                        requestedAdSize.getHeight()), userTargetingInformation);
    }
}
