/*
 * Turns the JSON parameters of a banner mediation slot into a banner ad request driven by the
 * shared banner bid coordinator. createBannerAdRequest checks the required keys and updates the
 * coordinator's active tags. It then either builds the request at once or wraps the request
 * factory in a cacheable request keyed by the wait option. getCandidateSizes picks the banner
 * sizes to offer from the keys present in a size map.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import adrequest.BannerAdRequest;
import adrequest.BannerAdRequestFactory;

import bidding.BannerBidCoordinator;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import geometry.BannerSize;

import logging.LogWriter;
import logging.LogWriterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobAdapter extends BaseCustomEventBanner {

    public static final String PRICE_KEY = "price";
    public static final String TAGS_KEY = "tags";
    public static final String TOP_OF_STACK_KEY = "top";
    public static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";
    private static final LogWriter log = LogWriterFactory.create("BidActivationAdmobAdapter");

    public static final BannerSize[] CANDIDATE_SIZES_SMALL = {
        BaseAdmobEventBanner.ADSIZE_320x50
    };

    public static final BannerSize[] CANDIDATE_SIZES_LARGE = {
        BaseAdmobEventBanner.ADSIZE_728x90
    };

    public static final BannerSize[] CANDIDATE_SIZES_ALL = {
        BaseAdmobEventBanner.ADSIZE_728x90,
        BaseAdmobEventBanner.ADSIZE_320x50
    };

    public BidActivationAdmobAdapter() {
        super(log);
    }

    @Override
    public BannerAdRequest createBannerAdRequest(final Context context, BannerSize bannerSize, JSONObject parameters, BannerSize actualSize) throws JSONException {
        // getString throws JSONException when "tags" is missing, so the request fails before any
        // coordinator state is changed.
        String tagString = parameters.getString(TAGS_KEY);
        // the price must be present even though it is not used here
        parameters.getDouble(PRICE_KEY);
        // optBoolean yields false when "top" is absent, so the tags are added without clearing;
        // "wait" is optional too.
        final boolean topOfStack = parameters.optBoolean(TOP_OF_STACK_KEY);
        String wait = parameters.optString("wait");

        final BannerBidCoordinator bidCoordinator = getBidCoordinator();

        // At the top of the stack the earlier active tags are dropped, so only this call's tags
        // remain. Here "mopub_id" becomes required, and getString throws before the clear if it is
        // missing.
        if (topOfStack) {
            String unitId = parameters.getString(MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bidCoordinator.log.debug("activate mopub ad unit %s", unitId);
            bidCoordinator.activeTags.clear();
        }

        // Tags are comma separated and trimmed, so "a, b" adds "a" and "b"; an empty tags string
        // adds one empty tag.
        for (String tag : tagString.split(",")) {
            bidCoordinator.activeTags.add(tag.trim());
        }

        // The factory defers building the request so the coordinator can build it later with the
        // captured context.
        BannerAdRequestFactory factory = new BannerAdRequestFactory() {

            @Override
            public BannerAdRequest create() {
                return bidCoordinator.createAdRequest(context);
            }
        };

        BannerAdRequest adRequest;
        // A finished wait builds the request now. Otherwise a CacheableAdRequest bound to this
        // coordinator holds the wait option and the factory.
        if (bidCoordinator.isWaitComplete(wait)) {
            BannerBidCoordinator.LOG.debug("Create ad request (wait complete for option %s)", wait);
            adRequest = factory.create();
        } else {
            BannerBidCoordinator.LOG.debug("Create ad request cacheable (wait option %s)", wait);
            adRequest = bidCoordinator.new CacheableAdRequest(wait, factory);
        }
        return adRequest;
    }

    @Override
    public BannerSize[] getCandidateSizes(JSONObject sizeMap) {
        if (sizeMap.has("id728x90")) {
            if (sizeMap.has("id320x50")) {
                return CANDIDATE_SIZES_ALL;
            }
            return CANDIDATE_SIZES_LARGE;
        }
        return CANDIDATE_SIZES_SMALL;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
