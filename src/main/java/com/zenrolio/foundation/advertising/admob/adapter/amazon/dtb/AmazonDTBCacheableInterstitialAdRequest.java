/*
 * Interstitial counterpart of the cacheable DTB banner request. create pairs an
 * AmazonDTBInterstitialAdLoaderWrapper for the slot with an
 * AmazonDTBInterstitialAdListenerAdapter. start sends the load with that adapter as callback, and
 * listeners are registered on the adapter. Because a bid ends up only with the coordinator,
 * destroy, handleReceivedAd and handleShowAd have nothing to do.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.c.e.g_2;
import com.zenrolio.foundation.android.i.c.e.l;
import com.zenrolio.foundation.android.i.d.h.h_2;

public class AmazonDTBCacheableInterstitialAdRequest implements g_2 {

    private final AmazonDTBInterstitialAdLoaderWrapper adLoaderWrapper;
    private final AmazonDTBInterstitialAdListenerAdapter adListenerAdapter;

    public AmazonDTBCacheableInterstitialAdRequest(AmazonDTBInterstitialAdLoaderWrapper adLoaderWrapper, AmazonDTBInterstitialAdListenerAdapter adListenerAdapter) {
        this.adLoaderWrapper = adLoaderWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    /**
     * Building the loader wrapper already registers the app key with the Amazon SDK and creates
     * the DTB loader, so create has effects even if start is never called.
     */
    public static g_2 create(Context context, h_2 bidCoordinator, String appKey, String slotUUID, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds) {
        AmazonDTBInterstitialAdLoaderWrapper adLoaderWrapper = new AmazonDTBInterstitialAdLoaderWrapper(context, appKey, slotUUID);
        AmazonDTBInterstitialAdListenerAdapter listenerAdapter = new AmazonDTBInterstitialAdListenerAdapter(bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);
        return new AmazonDTBCacheableInterstitialAdRequest(adLoaderWrapper, listenerAdapter);
    }

    @Override
    public String getSearchModifier() {
        return adLoaderWrapper.getSearchModifier();
    }

    @Override
    public void start() {
        // The outcome arrives through the adapter's onSuccess or onFailure callback.
        adLoaderWrapper.loadAd(adListenerAdapter);
    }

    @Override
    public void addListener(IInterstitialAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void handleReceivedAd(l adUnitListenerAggregator) {
    }

    @Override
    public void handleShowAd() {
    }
}
