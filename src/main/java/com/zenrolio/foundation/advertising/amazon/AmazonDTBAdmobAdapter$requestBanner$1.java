/*
 * Callback for the Amazon DTB banner load started by requestBanner. A failure, or a success with
 * no ads, reports a failed status and an error to the AdMob banner listener. A success with ads
 * reports a received status and registers the first ad's size as a bid with the helper's banner
 * coordinator. It still reports an error to AdMob, because the adapter delivers a bid rather than
 * a rendered ad.
 */
package com.zenrolio.foundation.advertising.amazon;

import adhelper.MediatedAdHelper;

import adrequest.EmptyBannerAdRequest;

import bidding.BannerBidCoordinator;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import logging.LogWriter;

/**
 * Implementation of the DTBAdCallback
 */
public final class AmazonDTBAdmobAdapter$requestBanner$1 implements DTBAdCallback {

    public final AmazonDTBAdmobAdapter adapter;
    public final MediatedAdHelper<BannerBidCoordinator> mediatedAdHelper;
    public final MediationBannerListener mediationBannerListener;

    public AmazonDTBAdmobAdapter$requestBanner$1(MediatedAdHelper<BannerBidCoordinator> mediatedAdHelper, AmazonDTBAdmobAdapter adapter, MediationBannerListener mediationBannerListener) {
        this.mediatedAdHelper = mediatedAdHelper;
        this.adapter = adapter;
        this.mediationBannerListener = mediationBannerListener;
    }

    @Override
    public void onFailure(AdError adError) {
        // The failed status goes to the helper's status listener before the SDK error message is
        // passed to the AdMob listener.
        this.mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
        AmazonDTBAdmobAdapter amazonDTBAdmobAdapter = this.adapter;
        amazonDTBAdmobAdapter.notifyError(this.mediationBannerListener, amazonDTBAdmobAdapter, adError.getMessage());
    }


    @Override
    public void onSuccess(DTBAdResponse dtbAdResponse) {
        // A positive ad count is checked first so that get(0) below cannot run on an empty list.
        if (dtbAdResponse.getAdCount() > 0) {
            this.mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.received());
            // Only the first ad is used; its width and height become the bid size, so a 320 by 50
            // slot registers 320 and 50.
            DTBAdSize dtbAdSize = (DTBAdSize) dtbAdResponse.getDTBAds().get(0);
            BannerBidCoordinator bidCoordinator = this.mediatedAdHelper.getBidCoordinator();
            int width = dtbAdSize.getWidth();
            int height = dtbAdSize.getHeight();
            LogWriter logWriter = AmazonDTBAdmobAdapter.log;
            // The bid is registered as amazon_banner with a price of 0.0. Its keyword helper wraps
            // the response, and its request factory ignores context and id and returns the shared
            // empty banner request.
            bidCoordinator.registerBid(
                "amazon_banner",
                width,
                height,
                new AmazonDTBAdmobAdapter$requestBanner$1$onSuccess$1(dtbAdResponse, logWriter),
                (context, id) -> EmptyBannerAdRequest.INSTANCE,
                0.0d
            );
            // The status is already set to received, so this error reaches only the AdMob listener
            // while the bid stays with the coordinator.
            adapter.notifyError(
                mediationBannerListener,
                adapter,
                "HBT: No ad expected (bid received)."
            );
            return;
        }
        // A successful call with zero ads is treated like a failure for both listeners.
        mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
        AmazonDTBAdmobAdapter amazonDTBAdmobAdapter = adapter;
        amazonDTBAdmobAdapter.notifyError(
            mediationBannerListener,
            amazonDTBAdmobAdapter,
            "HBT: Did not get expected bid data in successful ad response call!"
        );
    }
}
