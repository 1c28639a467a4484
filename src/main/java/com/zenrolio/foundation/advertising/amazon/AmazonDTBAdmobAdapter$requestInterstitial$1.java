/*
 * Callback for the Amazon DTB interstitial load started by requestInterstitial. A failure, or a
 * success with no ads, reports a failed status and an error to the AdMob interstitial listener. A
 * success with ads marks the status received and registers a bid with the helper's coordinator. It
 * then still reports an error to AdMob, since only a bid, not an ad, is produced.
 */
package com.zenrolio.foundation.advertising.amazon;

import adhelper.MediatedAdHelper;

import adrequest.EmptyInterstitialAdRequest;

import bidding.BidCoordinator;
import bidding.InterstitialBidCoordinator;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import logging.LogWriter;

public final class AmazonDTBAdmobAdapter$requestInterstitial$1 implements DTBAdCallback {

    public final AmazonDTBAdmobAdapter adapter;
    public final MediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper;
    public final MediationInterstitialListener mediationInterstitialListener;

    public AmazonDTBAdmobAdapter$requestInterstitial$1(MediatedAdHelper<InterstitialBidCoordinator> mediatedAdHelper, AmazonDTBAdmobAdapter adapter, MediationInterstitialListener mediationInterstitialListener) {
        this.mediatedAdHelper = mediatedAdHelper;
        this.adapter = adapter;
        this.mediationInterstitialListener = mediationInterstitialListener;
    }

    @Override
    public void onFailure(AdError adError) {
        // The status listener learns of the failure first, then the AdMob listener receives the
        // SDK's error message.
        this.mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
        AmazonDTBAdmobAdapter amazonDTBAdmobAdapter = this.adapter;
        amazonDTBAdmobAdapter.notifyError(this.mediationInterstitialListener, amazonDTBAdmobAdapter, adError.getMessage());
    }


    @Override
    public void onSuccess(DTBAdResponse dtbAdResponse) {
        // Only a response with at least one ad produces a bid; the ads themselves are not read
        // here.
        if (dtbAdResponse.getAdCount() > 0) {
            this.mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.received());
            // The coordinator is held as the base BidCoordinator type, which is enough for
            // registerBid.
            BidCoordinator bidCoordinator = this.mediatedAdHelper.getBidCoordinator();
            LogWriter logWriter = AmazonDTBAdmobAdapter.log;
            // Registered as amazon_interstitial with width and height 0 and price 0.0, where the
            // banner callback passes the ad's size. The request factory always returns the shared
            // empty interstitial request.
            bidCoordinator.registerBid(
                "amazon_interstitial",
                0,
                0,
                new AmazonDTBAdmobAdapter$requestInterstitial$1$onSuccess$1(dtbAdResponse, logWriter),
                (context, id) -> EmptyInterstitialAdRequest.INSTANCE,
                0.0d
            );
            // After the received status, this error goes to the AdMob listener only, leaving the
            // registered bid in place.
            adapter.notifyError(
                mediationInterstitialListener,
                adapter,
                "HBT: No ad expected (bid received)."
            );
            return;
        }
        // A successful response with zero ads is reported as failed to both listeners.
        mediatedAdHelper.getAdProviderStatusListener().onStatusUpdate(AdStatus.failed());
        AmazonDTBAdmobAdapter amazonDTBAdmobAdapter = adapter;
        amazonDTBAdmobAdapter.notifyError(
            mediationInterstitialListener,
            amazonDTBAdmobAdapter,
            "HBT: Did not get expected bid data in successful ad response call!"
        );
    }
}
