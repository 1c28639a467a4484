/*
 * Builds a fresh AppLovin banner unit for each configuration, each with its own MaxAdView created
 * in the stored activity.
 */
package com.zenrolio.foundation.advertising.applovin.banner;

import android.app.Activity;

import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;

public final class AppLovinAdUnitFactory implements IAdUnitFactory<AppLovinBannerAdUnitConfiguration> {

    private final Activity context;

    public AppLovinAdUnitFactory(Activity context) {
        this.context = context;
    }

    @Override
    public IAdUnit create(AppLovinBannerAdUnitConfiguration adConfiguration) {
        var adUnitWrapper = new AppLovinAdWrapper(context, adConfiguration.getAdUnitId());
        // The listener is attached to the very view the wrapper owns, and the same wrapper goes
        // into the unit, so callbacks, loading and destruction all act on one view.
        var adView = adUnitWrapper.getAdView();
        var adListener = new AppLovinAdListenerAdapter(adView);
        return new AppLovinAdUnit(adUnitWrapper, adListener);
    }
}
