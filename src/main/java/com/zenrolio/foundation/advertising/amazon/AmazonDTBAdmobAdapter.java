/*
 * AdMob mediation adapter that uses Amazon DTB as a bid source rather than an ad renderer. Both
 * request methods read an app key and a slot UUID from the JSON parameters and set up Amazon
 * registration with MRAID options. They then start a DTB load whose callback object updates the
 * status, registers any bid, and answers the AdMob listener. Banner slots are sized through
 * selectBannerSize, and interstitials use the DTB interstitial size.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import adhelper.MediatedAdHelper;

import bidding.BannerBidCoordinator;
import bidding.InterstitialBidCoordinator;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.zenrolio.foundation.advertising.admob.mediation.BaseAdMobAdapter;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import logging.LogWriter;
import logging.LogWriterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class AmazonDTBAdmobAdapter extends BaseAdMobAdapter {
    public static final String APP_ID_KEY = "app";
    public static final String SLOT_UUID_KEY = "slot";
    /**
     * Package-visible so the callback classes here can hand it to their keyword helpers.
     */
    static final LogWriter log = LogWriterFactory.create("AmazonDTBAdmobAdapter");
    public static final Companion Companion = new Companion();

    @Override
    public String getErrorDomain() {
        return "com.zenrolio.foundation.advertising.amazon";
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return AmazonDTBAdUnitConfiguration.class;
    }

    @Override
    public void requestBanner(
        Context context,
        MediationBannerListener mediationBannerListener,
        JSONObject parameters,
        AdSize adSize,
        final MediationAdRequest mediationAdRequest,
        MediatedAdHelper<BannerBidCoordinator> mediatedAdHelper) throws JSONException {

        // A missing "slot" or "app" throws JSONException before any status update or SDK call.
        String slotUuid = parameters.getString(SLOT_UUID_KEY);

        String appKey = parameters.getString(APP_ID_KEY);
        // Both values must be non-empty; if either is empty, the status listener is left untouched
        // and only the AdMob listener gets an error.
        if (!(slotUuid.length() == 0) && !(appKey.length() == 0)) {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.requesting());

            // Registration is set up with the app key and context on every request, before the
            // MRAID options; the returned instance is not kept.
            AdRegistration.getInstance(appKey, context);
            // MRAID versions 1.0 to 3.0 and the CUSTOM policy are applied through static calls,
            // again on each request.
            AdRegistration.setMRAIDSupportedVersions(new String[]{
                    "1.0",
                    "2.0",
                    "3.0"
            });
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
            // The AdMob size is mapped by the base class's selectBannerSize, and its width and
            // height with the slot UUID form the only DTB size requested.
            AdSize selectedAdSize = selectBannerSize(adSize);

            DTBAdRequest dtbAdRequest = new DTBAdRequest(context);
            dtbAdRequest.setSizes(new DTBAdSize(selectedAdSize.getWidth(), selectedAdSize.getHeight(), slotUuid));
            // Results come back only through the callback object, which keeps the helper, this
            // adapter and the listener; this method reports nothing more itself.
            dtbAdRequest.loadAd(new AmazonDTBAdmobAdapter$requestBanner$1(
                    mediatedAdHelper,
                    this,
                    mediationBannerListener
            ));
            return;
        }
        notifyError(mediationBannerListener, this, "App key and slot UUID should be provided");
    }

    @Override
    public void requestInterstitial(
        Context context,
        MediationInterstitialListener mediationInterstitialListener,
        JSONObject parameters,
        final MediationAdRequest mediationAdRequest,
        MediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper) throws JSONException {

        // As for banners, a missing "slot" or "app" throws before the status listener hears
        // anything.
        String slotUuid = parameters.getString(SLOT_UUID_KEY);

        String appKey = parameters.getString(APP_ID_KEY);

        if (!(slotUuid.length() == 0) && !(appKey.length() == 0)) {
            mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.requesting());

            AdRegistration.getInstance(appKey, context);
            AdRegistration.setMRAIDSupportedVersions(new String[]{
                    "1.0",
                    "2.0",
                    "3.0"
            });
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

            DTBAdRequest dtbAdRequest = new DTBAdRequest(context);
            // The interstitial size is built from the slot UUID alone, with no width or height.
            dtbAdRequest.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotUuid));
            dtbAdRequest.loadAd(new AmazonDTBAdmobAdapter$requestInterstitial$1(
                    mediatedAdHelper,
                    this,
                    mediationInterstitialListener
            ));
            return;
        }
        // Empty app key or slot UUID ends the request with this error and no status update.
        notifyError(mediationInterstitialListener, this, "App key and slot UUID should be provided");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
