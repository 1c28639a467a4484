/*
 * An ad unit on top of c_2 that drives one MillennialAdWrapper view. create builds the wrapper,
 * attaches a MillennialAdListenerAdapter and passes both to the base class. Later ad requests call
 * getAd, teardown calls destroy, and the search modifier comes from the wrapper.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;
import c.b.c.h.q;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.d.c_2;

@SuppressWarnings("UnusedDeclaration")
public class MillennialAdUnit extends c_2
{
    private final static f_2 log = h_2.a("MillennialAdUnit");

    private final MillennialAdWrapper millennialAdWrapper;

    protected MillennialAdUnit(MillennialAdWrapper millennialWrapper, MillennialAdListenerAdapter listenerAdapter)
    {
        super(millennialWrapper, listenerAdapter, log);

        this.millennialAdWrapper = millennialWrapper;
    }

    /**
     * The adapter is attached before the unit is built, so SDK callbacks can reach the base class
     * from the first request onward. setListener wraps it so that callbacks are delivered on the
     * UI thread.
     */
    public static MillennialAdUnit create(Activity activity, IAdExecutionContext adExecutionContext, String siteId,
                                          String adUnitId, q adSize, IUserTargetingInformation userTargetingInformation)
    {
        MillennialAdWrapper adWrapper;
        adWrapper = MillennialAdWrapper.create(activity, adExecutionContext, siteId, adUnitId,
                adSize, userTargetingInformation);
        MillennialAdListenerAdapter adaptedListener;
        adaptedListener = new MillennialAdListenerAdapter();
        adWrapper.setListener(adaptedListener);
        return new MillennialAdUnit(adWrapper, adaptedListener);
    }

    @Override
    protected void destroyAdView()
    {
        millennialAdWrapper.destroy();
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType()
    {
        return MillennialBannerAdUnitConfiguration.class;
    }

    /**
     * The modifier is computed from SDK-wide location and gender state, so all Millennial units
     * report the same value.
     */
    @Override
    public String getSearchModifier()
    {
        return millennialAdWrapper.getSearchModifier();
    }

    @Override
    protected void internalRequestAd()
    {
        millennialAdWrapper.getAd();
    }

    /**
     * This unit does not fail requests when ads are non-personalized.
     */
    @Override
    public boolean shouldFailNonPersonalizedAds()
    {
        return false;
    }
}
