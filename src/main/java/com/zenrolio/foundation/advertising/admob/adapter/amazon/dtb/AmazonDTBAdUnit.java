/*
 * Banner ad unit that fetches Amazon DTB bids. Each request builds a fresh loader wrapper through
 * a creator and loads it with one shared listener adapter. The view handed to the base class is an
 * empty placeholder View, and the configuration type reported is AmazonDTBAdUnitConfiguration.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;
import android.view.View;

import c.b.c.f.g.f_2;
import c.b.c.f.g.h_2;
import c.b.c.h.q;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.d.c_2;
import com.zenrolio.foundation.android.i.d.h.b_2;

import j.k_2;

public class AmazonDTBAdUnit extends c_2 {

    private static final f_2 log = h_2.a("AmazonDTBAdUnit");

    /**
     * Invoke builds a new DTBAdLoaderWrapper on every call, so getSearchModifier and each ad
     * request get their own loader.
     */
    private final k_2<DTBAdLoaderWrapper> dtbAdLoaderCreator;
    private final AmazonDTBAdListenerAdapter listener;

    private AmazonDTBAdUnit(View view, k_2<DTBAdLoaderWrapper> dtbAdLoaderCreator, AmazonDTBAdListenerAdapter listener) {
        super(view, listener, log);

        this.dtbAdLoaderCreator = dtbAdLoaderCreator;
        this.listener = listener;
    }

    public static AmazonDTBAdUnit create(final Activity activity, b_2 bidCoordinator, final q adSizeDp, final String appKey, final String slotUUID, IUserTargetingInformation userTargetingInformation) {
        k_2<DTBAdLoaderWrapper> creator = new k_2<DTBAdLoaderWrapper>() {
            @Override
            public DTBAdLoaderWrapper Invoke() {
                return new DTBAdLoaderWrapper(activity, adSizeDp, appKey, slotUUID);
            }
        };
        // The adapter gets a null helper factory and a 0.0 bid lifespan; both flow unchanged into
        // the coordinator call and MoPub request creation.
        return new AmazonDTBAdUnit(new View(activity), creator, new AmazonDTBAdListenerAdapter(bidCoordinator, userTargetingInformation, null, 0.0));
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AmazonDTBAdUnitConfiguration.class;
    }

    @Override
    public String getSearchModifier() {
        return dtbAdLoaderCreator.Invoke().getSearchModifier();
    }

    /**
     * Nothing to release: the view is a plain View and loader wrappers live only as locals.
     */
    @Override
    protected void destroyAdView() {
    }

    @Override
    protected void internalRequestAd() {
        DTBAdLoaderWrapper wrapper = dtbAdLoaderCreator.Invoke();
        wrapper.loadAd(listener);
    }
}
