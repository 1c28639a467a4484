/*
 * Adapts AdMob's CustomEventBanner entry point to BaseAdmobEventBanner. requestBannerAd checks the
 * listener, runs initializeRequest with the subclass ad type and label, then calls requestAdHelper
 * with the server parameter string. The AdMob listener is wrapped so request callbacks become
 * CustomEventBannerListener calls. The lifecycle overrides have empty bodies.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import H6.SurrogateFactory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import O2.AdDebugSwitch;

import q3.Logger;

import v3.Services;

import z2.BannerAdRequestListener;

public abstract class BaseCustomEventBanner extends BaseAdmobEventBanner implements CustomEventBanner {
    private static SurrogateFactory surrogateFactory;
    public boolean thisInstanceIsTheSurrogate;

    public BaseCustomEventBanner(Logger logger) {
        super(logger);
    }

    public static void setDebugSwitcheroo(SurrogateFactory surrogateFactory2) {
    }

    public abstract Class<? extends AdUnitConfiguration> getAdType();

    /**
     * A subclass named FooBanner gets the label "FooBanner". The label keys the single-fire set
     * and the banner cache.
     */
    public String getLabel() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventBanner
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String str, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle) {
        ((AdDebugSwitch) Services.a()).c();
        // With no listener there is nowhere to report failure, so the request ends with a log
        // line.
        if (customEventBannerListener == null) {
            this.log.j("listener is null!");
        } else if (!initializeRequest(mediationAdRequest, getAdType(), getLabel())) {
            // Failure code 0 covers both a missing helper and a paused one.
            customEventBannerListener.onAdFailedToLoad(0);
        } else {
            requestAdHelper(new BannerAdListenerWrapper(customEventBannerListener), context, getLabel(), str);
        }
    }

    /**
     * Codes pass through unchanged, so onNoFill's 3 arrives as onAdFailedToLoad(3).
     */
    public static class BannerAdListenerWrapper implements BannerAdRequestListener {
        private CustomEventBannerListener listener;

        public BannerAdListenerWrapper(CustomEventBannerListener customEventBannerListener) {
            this.listener = customEventBannerListener;
        }

        @Override // z2.BannerAdRequestListener
        public void onAdClicked() {
            this.listener.onAdClicked();
        }

        @Override // z2.BannerAdRequestListener
        public void onAdFailure(int i) {
            this.listener.onAdFailedToLoad(i);
        }

        @Override // z2.BannerAdRequestListener
        public void onReceivedAd(View view) {
            this.listener.onAdLoaded(view);
        }
    }
}
