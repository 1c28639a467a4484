/*
 * Cacheable banner request that runs one Amazon DTB bid fetch. start loads through the wrapper
 * into an AmazonDTBAdListenerAdapter, which passes any bid to the coordinator. Listeners added
 * here are registered on that adapter. The request never holds an ad, so destroy and
 * handleReceivedAd do nothing.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import c.b.c.h.q;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.c_2;
import com.zenrolio.foundation.android.i.c.e.e_2;
import com.zenrolio.foundation.android.i.c.e.j_2;
import com.zenrolio.foundation.android.i.d.h.b_2;

public class AmazonDTBCacheableBannerAdRequest implements e_2 {

    public static final String APP_ID_KEY = "app";
    public static final String SLOT_UUID_KEY = "slot";

    private final DTBAdLoaderWrapper adLoaderWrapper;
    private final AmazonDTBAdListenerAdapter adListenerAdapter;

    public AmazonDTBCacheableBannerAdRequest(DTBAdLoaderWrapper adLoaderWrapper, AmazonDTBAdListenerAdapter adListenerAdapter) {
        this.adLoaderWrapper = adLoaderWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    /**
     * Binds a new loader and listener adapter to the same coordinator, targeting info, helper
     * factory and bid lifespan; no load happens until start.
     */
    public static e_2 create(Context context, b_2 bidCoordinator, q adSize, String appId, String slotUUID, IUserTargetingInformation userTargetingInformation, c_2 mediatedAdHelperFactory, double bidLifespanSeconds) {
        DTBAdLoaderWrapper adLoaderWrapper = new DTBAdLoaderWrapper(context, adSize, appId, slotUUID);
        AmazonDTBAdListenerAdapter listenerAdapter = new AmazonDTBAdListenerAdapter(bidCoordinator, userTargetingInformation, mediatedAdHelperFactory, bidLifespanSeconds);
        return new AmazonDTBCacheableBannerAdRequest(adLoaderWrapper, listenerAdapter);
    }

    @Override
    public String getSearchModifier() {
        return adLoaderWrapper.getSearchModifier();
    }

    @Override
    public void start() {
        // Each call issues another load with the same adapter as callback.
        adLoaderWrapper.loadAd(adListenerAdapter);
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void handleReceivedAd(j_2 adUnitListenerAggregator) {
    }
}
