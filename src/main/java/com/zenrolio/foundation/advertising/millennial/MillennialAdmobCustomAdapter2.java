/*
 * An AdMob mediation custom banner event that serves Millennial ads. It reads "site_id" and
 * "placement_id" from the JSON parameters and builds a MillennialCacheableBannerAdRequest with the
 * base class's execution context and targeting information. The candidate sizes are fixed, and
 * non-personalized ads are not failed.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;
import c.b.c.h.q;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.i.c.e.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public class MillennialAdmobCustomAdapter2 extends BaseCustomEventBanner
{
    private static final f_2 log = h_2.a("MillennialAdmobCustomAdapter");
    /**
     * The same two sizes, 728x90 and 320x50, are offered whatever the parameters contain.
     */
    public static final q[] CANDIDATE_SIZES_ALL = new q[] { BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50 };

    private static final String SITE_ID_KEY = "site_id";
    private static final String PLACEMENT_ID_KEY = "placement_id";

    public MillennialAdmobCustomAdapter2()
    {
        super(log);
    }

    @Override
    protected e_2 createBannerAdRequest(Context context, q size, JSONObject jsonParams, q sizeJson) throws JSONException
    {
        // getString throws JSONException when either key is missing, and the exception propagates
        // out of createBannerAdRequest.
        String siteId  = jsonParams.getString(SITE_ID_KEY);
        String placementId = jsonParams.getString(PLACEMENT_ID_KEY);
        e_2 request = MillennialCacheableBannerAdRequest.create(context, getExecutionContext(),
                size, siteId, placementId, getUserTargetingInformation());
        return request;
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getAdType()
    {
        return MillennialBannerAdUnitConfiguration.class;
    }

    @Override
    protected boolean shouldFailNonPersonalizedAds()
    {
        return false;
    }

    @Override
    protected q[] getCandidateSizes(JSONObject params)
    {
        return CANDIDATE_SIZES_ALL;
    }
}
