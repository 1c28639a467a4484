/*
 * Owns a single MaxAdView and exposes only loading it, destroying it and access to it.
 */
package com.zenrolio.foundation.advertising.applovin.banner;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAdView;

public final class AppLovinAdWrapper {

    private final MaxAdView adView;

    public AppLovinAdWrapper(Activity context, String adUnitId) {
        adView = new MaxAdView(adUnitId, context);
        adView.setExtraParameter("disable_precache", "true");
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        // Auto refresh is stopped at creation, so new ads arrive only through explicit loadAd
        // calls such as AppLovinAdUnit.internalRequestAd.
        adView.stopAutoRefresh();
    }

    public void destroyAd() {
        adView.destroy();
    }

    public MaxAdView getAdView() {
        return adView;
    }

    public void loadAd() {
        adView.loadAd();
    }
}
