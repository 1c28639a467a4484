/*
 * Interstitial counterpart of the banner bid activation adapter. It reads tags, price, top and
 * wait from the JSON parameters using inline key literals and updates the interstitial bid
 * coordinator's active tags. It returns either a request built at once or a cacheable request that
 * holds the factory until the wait option completes.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import adrequest.InterstitialAdRequest;
import adrequest.InterstitialAdRequestFactory;

import bidding.InterstitialBidCoordinator;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

import logging.LogWriter;
import logging.LogWriterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

    private static final LogWriter log = LogWriterFactory.create("BidActivationAdmobInterstitialAdapter");

    public BidActivationAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public InterstitialAdRequest createInterstitialAdRequest(final Context context, JSONObject parameters) throws JSONException {
        // A missing "tags" or a missing or non-numeric "price" throws JSONException before the
        // coordinator is touched.
        final String tags = parameters.getString("tags");
        // the price must be present even though it is not used here
        parameters.getDouble("price");
        final boolean topOfStack = parameters.optBoolean("top");
        String wait = parameters.optString("wait");

        final InterstitialBidCoordinator bidCoordinator = getBidCoordinator();

        // "mopub_id" is required only when "top" is true; the active tags are then reset so only
        // this call's tags stay active.
        if (topOfStack) {
            String unitId = parameters.getString("mopub_id");
            bidCoordinator.log.debug("activate mopub ad unit %s", unitId);
            bidCoordinator.activeTags.clear();
        }

        // Splitting on commas and trimming turns "x , y" into "x" and "y"; an empty string adds a
        // single empty tag.
        for (String tag : tags.split(",")) {
            bidCoordinator.activeTags.add(tag.trim());
        }

        InterstitialAdRequestFactory factory = new InterstitialAdRequestFactory() {
            @Override
            public InterstitialAdRequest create() {
                return bidCoordinator.createAdRequest(context);
            }
        };

        InterstitialAdRequest adRequest;
        // The wait check decides between building the request through the factory now and
        // deferring it inside a CacheableAdRequest bound to this coordinator.
        if (bidCoordinator.isWaitComplete(wait)) {
            InterstitialBidCoordinator.LOG.debug("Create ad request (wait complete for option %s)", wait);
            adRequest = factory.create();
        } else {
            InterstitialBidCoordinator.LOG.debug("Create ad request cacheable (wait option %s)", wait);
            adRequest = bidCoordinator.new CacheableAdRequest(wait, factory);
        }

        return adRequest;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
