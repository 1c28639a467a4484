/*
 * Lets an AdMob custom event serve a Facebook interstitial. The base class supplies the JSON
 * parameters, and this adapter reads the placement id from them and returns a
 * FacebookCacheableInterstitialAdRequest for that placement.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import c9.Logger;
import c9.LoggerFactory;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import r7.AdRequest;

public class FacebookAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

    private final static Logger log = LoggerFactory.a("FacebookAdmobInterstitialAdapter");

    public FacebookAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public AdRequest createInterstitialAdRequest(Context context, JSONObject params) throws JSONException {
        // getString throws JSONException when the key is absent, and the method passes it on to
        // its caller.
        String placementId = params.getString(FacebookCacheableInterstitialAdRequest.PLACEMENT_ID_KEY);
        return FacebookCacheableInterstitialAdRequest.create(context, placementId);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        // Reports the Facebook banner configuration class as the ad type, the same class that
        // FacebookAdUnit returns.
        return FacebookBannerAdUnitConfiguration.class;
    }
}
