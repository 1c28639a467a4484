/*
 * Receives the Amazon DTB bid callback for a banner slot and turns it into a MoPub bid. On
 * success, the first returned ad size and the response's MoPub keywords go to bidCoordinator.t,
 * along with a factory that later builds a MoPub banner request. The adapter then reports failure,
 * so it never supplies an ad itself. Every outcome reaches listeners through onAdFailure with an
 * "HBT: " prefixed message.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;
import android.util.Pair;

import c.b.c.f.e_2;
import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;
import c.b.c.h.q;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.advertising.mopub.MoPubCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.d.h.b_2;

import java.util.Collection;

class AmazonDTBAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements DTBAdCallback {
    private static final f_2 log = h_2.a("AmazonDTBAdListenerAdapter");

    private final b_2 bidCoordinator;
    private final IUserTargetingInformation userTargetingInformation;
    private final c_2 mediatedAdHelperFactory;
    /**
     * Passed unchanged to bidCoordinator.t with each bid; AmazonDTBAdUnit builds this adapter with
     * 0.0.
     */
    private final double bidLifespanSeconds;

    public AmazonDTBAdListenerAdapter(b_2 bidCoordinator, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds) {
        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
        this.mediatedAdHelperFactory = mediatedAdHelperFactory;
        this.bidLifespanSeconds = bidLifespanSeconds;
    }

    /**
     * The code text and message are handed to e_2.b with a " - " separator between them to form
     * the failure text.
     */
    private static String formatFailureMessage(AdError adError) {
        return e_2.b(adError.getCode().toString(), " - ", adError.getMessage());
    }

    @Override
    public void onFailure(AdError adError) {
        onAdFailure("HBT: " + formatFailureMessage(adError));
    }

    @Override
    public void onSuccess(final DTBAdResponse dtbAdResponse) {
        // An empty response counts as a failure even though the SDK called onSuccess.
        if (dtbAdResponse.getAdCount() > 0) {
            // Only the first ad is used: its width and height go to the coordinator, and its
            // height picks the MoPub banner size below.
            final DTBAdSize adSize = dtbAdResponse.getDTBAds().get(0);
            bidCoordinator.t("amazon_banner", adSize.getWidth(), adSize.getHeight(), new MoPubBannerBidConfigurationHelper(log) {
                @Override
                protected Collection<Pair<String, String>> getKeywords() {
                    return MoPubBannerBidConfigurationHelper.parseKeywords(dtbAdResponse.getMoPubKeywords());
                }
            }, new com.zenrolio.foundation.android.i.d.h.f_2<com.zenrolio.foundation.android.i.c.e.e_2>() {
                @Override
                public com.zenrolio.foundation.android.i.c.e.e_2 activate(Context context, String adUnitId) {
                    q size = AdUnitConfiguration.ADSIZE_320x50;
                    // Only an exact float match with ADSIZE_728x90.a selects 728x90; any other
                    // height falls back to 320x50.
                    if ((float) adSize.getHeight() == AdUnitConfiguration.ADSIZE_728x90.a) {
                        size = AdUnitConfiguration.ADSIZE_728x90;
                    }
                    log.b("Create mopub ad request with a bid: ad unit %s", bidCoordinator.p());
                    // The MoPub request takes bidCoordinator.p() as its ad unit id, not the
                    // adUnitId passed into activate.
                    return MoPubCacheableBannerAdRequest.create(context, bidCoordinator, bidCoordinator.p(), userTargetingInformation, size, mediatedAdHelperFactory);
                }
            }, bidLifespanSeconds);
            log.c("Succeeded to get bid data for mopub: ad unit %s, keywords %s", bidCoordinator.p(), dtbAdResponse.getMoPubKeywords());

            // With the bid handed off, a fixed failure message ends this request without an ad of
            // its own.
            onAdFailure("HBT: " + "No ad expected (bid received).");
        } else {
            onAdFailure("HBT: " + "Did not get expected bid data in successful ad response call!");
        }
    }
}
