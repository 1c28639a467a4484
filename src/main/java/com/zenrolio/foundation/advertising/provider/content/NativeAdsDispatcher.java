/*
 * Handles native ads and replays a show request made before an ad is ready once a unit loads.
 * showAd stores the listener before delegating, and onLoad reissues showAd with the stored
 * listener. onDisplay or resetAdShowListener drop the listener, so a request is not replayed after
 * a display.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IExecutionContext;

import unnamed.Logger2;
import unnamed.LoggerFactory;

public class NativeAdsDispatcher extends AdsDispatcher<NativeAdUnit, ContentAdUnitFactory<NativeAdUnit>> {
    /**
     * Pending show request; null when nothing is waiting for a load.
     */
    private OnAdShowListener adShowListener;

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> contentAdUnitFactory, IExecutionContext iExecutionContext) {
        this(contentAdUnitFactory, iExecutionContext, false, LoggerFactory.createLogger("NativeAdsDispatcher"));
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void onDisplay(NativeAdUnit nativeAdUnit) {
        super.onDisplay(nativeAdUnit);
        this.adShowListener = null;
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void onLoad(NativeAdUnit nativeAdUnit) {
        super.onLoad(nativeAdUnit);
        OnAdShowListener onAdShowListener = this.adShowListener;
        if (onAdShowListener != null) {
            // showAd stores the listener again, so it is cleared only after the call returns. This
            // stops a later load from replaying the same request.
            showAd(onAdShowListener);
            this.adShowListener = null;
        }
    }

    public void resetAdShowListener() {
        this.adShowListener = null;
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public void showAd(OnAdShowListener onAdShowListener) {
        this.adShowListener = onAdShowListener;
        super.showAd(onAdShowListener);
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.AdsDispatcher
    public AdInfo createAdInfoFromAdUnit(NativeAdUnit nativeAdUnit) {
        return new NativeAdInfo(nativeAdUnit);
    }

    public NativeAdsDispatcher(ContentAdUnitFactory<NativeAdUnit> contentAdUnitFactory, IExecutionContext iExecutionContext, boolean flag, Logger2 logger) {
        super(contentAdUnitFactory, iExecutionContext, flag, logger);
    }
}
