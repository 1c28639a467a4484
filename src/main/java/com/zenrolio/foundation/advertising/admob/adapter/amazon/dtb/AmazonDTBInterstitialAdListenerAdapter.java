/*
 * Receives the Amazon DTB bid callback for an interstitial slot and turns it into a MoPub bid. On
 * success, the MoPub keywords go to bidCoordinator.A together with a factory that later builds a
 * MoPub interstitial request. The adapter then reports failure, so it never shows an ad itself.
 * Unlike the banner adapter, no ad size is read or passed.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;
import android.util.Pair;

import c.b.c.f.e_2;
import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.zenrolio.foundation.advertising.mopub.MoPubCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.c.e.g_2;

import java.util.Collection;

public class AmazonDTBInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements DTBAdCallback {
    private static final f_2 log = h_2.a("AmazonDTBInterstitialAdListenerAdapter");

    /**
     * Fully qualified because the imported h_2 is the log factory from c.b.c.f.g.
     */
    private final com.zenrolio.foundation.android.i.d.h.h_2 bidCoordinator;
    private final IUserTargetingInformation userTargetingInformation;
    private final c_2 mediatedAdHelperFactory;
    private final double bidLifespanSeconds;

    public AmazonDTBInterstitialAdListenerAdapter(com.zenrolio.foundation.android.i.d.h.h_2 bidCoordinator, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds) {
        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
        this.mediatedAdHelperFactory = mediatedAdHelperFactory;
        this.bidLifespanSeconds = bidLifespanSeconds;
    }

    private static String formatFailureMessage(AdError adError) {
        return e_2.b(adError.getCode().toString(), " - ", adError.getMessage());
    }

    @Override
    public void onFailure(AdError adError) {
        onAdFailure("HBT: " + formatFailureMessage(adError));
    }

    @Override
    public void onSuccess(final DTBAdResponse dtbAdResponse) {
        // An empty response is reported as a failure even though the SDK called onSuccess.
        if (dtbAdResponse.getAdCount() > 0) {
            // Keywords are parsed from the response's MoPub keywords each time getKeywords is
            // called, not up front.
            bidCoordinator.A("amazon_interstitial", new MoPubInterstitialBidConfigurationHelper(log) {
                @Override
                protected Collection<Pair<String, String>> getKeywords() {
                    return MoPubInterstitialBidConfigurationHelper.parseKeywords(dtbAdResponse.getMoPubKeywords());
                }
            }, new com.zenrolio.foundation.android.i.d.h.f_2<g_2>() {
                @Override
                public g_2 activate(Context context, String adUnitId) {
                    log.b("Create mopub interstitial ad request with a bid: interstitial ad unit %s", bidCoordinator.p());
                    // The created request uses bidCoordinator.p() as its ad unit id; the adUnitId
                    // argument of activate is not used.
                    return MoPubCacheableInterstitialAdRequest.create(context, bidCoordinator, bidCoordinator.p(), userTargetingInformation, mediatedAdHelperFactory);
                }
            }, bidLifespanSeconds);
            log.c("Succeeded to get bid data for mopub: interstitial ad unit %s, keywords %s", bidCoordinator.p(), dtbAdResponse.getMoPubKeywords());

            // With the bid handed off, a fixed failure message ends this request without supplying
            // an ad.
            onAdFailure("HBT: " + "No ad expected (bid received).");
        } else {
            onAdFailure("HBT: " + "Did not get expected bid data in successful ad response call!");
        }
    }
}
