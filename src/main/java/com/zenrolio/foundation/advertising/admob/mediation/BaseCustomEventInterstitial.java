/*
 * Adapts AdMob's CustomEventInterstitial entry point to BaseAdmobEventInterstitial.
 * requestInterstitialAd passes to requestInterstitialAdInternal, which checks the listener, runs
 * initializeRequest, and calls requestAdHelper with a wrapped listener. destroy and
 * showInterstitial go to debugSurrogate when it is set, and otherwise to the base destroy and
 * show. AdListenerWrapper converts request callbacks into CustomEventInterstitialListener calls
 * and tracks whether the ad is open.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import H6.SurrogateFactory;

import android.content.Context;
import android.os.Bundle;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import O2.AdDebugSwitch;

import q3.Logger;

import v3.Services;

import z2.InterstitialAdRequestListener;

public abstract class BaseCustomEventInterstitial extends BaseAdmobEventInterstitial implements CustomEventInterstitial {
    private static SurrogateFactory surrogateFactory;
    /**
     * When non-null, it replaces this instance's own destroy and show logic.
     */
    private CustomEventInterstitial debugSurrogate;
    public boolean thisInstanceIsTheSurrogate;

    public BaseCustomEventInterstitial(Logger logger) {
        super(logger);
    }

    public static void setDebugSwitcheroo(SurrogateFactory surrogateFactory2) {
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public void destroy() {
        CustomEventInterstitial customEventInterstitial = this.debugSurrogate;
        if (customEventInterstitial != null) {
            customEventInterstitial.onDestroy();
        } else {
            super.destroy();
        }
    }

    public abstract Class<? extends AdUnitConfiguration> getAdType();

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

    @Override // com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String str, MediationAdRequest mediationAdRequest, Bundle bundle) {
        ((AdDebugSwitch) Services.a()).c();
        requestInterstitialAdInternal(context, customEventInterstitialListener, str, mediationAdRequest);
    }

    /**
     * Same gating as the banner: a null listener is only logged, a failed initialization reports
     * code 0, and otherwise the request starts with the server parameter as its key.
     */
    public void requestInterstitialAdInternal(Context context, CustomEventInterstitialListener customEventInterstitialListener, String str, MediationAdRequest mediationAdRequest) {
        if (customEventInterstitialListener == null) {
            this.log.j("listener is null!");
        } else if (!initializeRequest(mediationAdRequest, getAdType(), getLabel())) {
            customEventInterstitialListener.onAdFailedToLoad(0);
        } else {
            requestAdHelper(new AdListenerWrapper(customEventInterstitialListener), context, getLabel(), str);
        }
    }

    @Override
    public void showInterstitial() {
        CustomEventInterstitial customEventInterstitial = this.debugSurrogate;
        if (customEventInterstitial != null) {
            customEventInterstitial.showInterstitial();
        } else {
            show();
        }
    }

    /**
     * isShown is true between onAdShown and onAdDismissed. A failure while shown calls
     * onAdFailedToLoad and then onAdClosed, which resets isShown. A failure before showing calls
     * only onAdFailedToLoad.
     */
    public static class AdListenerWrapper implements InterstitialAdRequestListener {
        private boolean isShown;
        private CustomEventInterstitialListener listener;

        public AdListenerWrapper(CustomEventInterstitialListener customEventInterstitialListener) {
            this.listener = customEventInterstitialListener;
        }

        @Override // z2.InterstitialAdRequestListener
        public void onAdDismissed() {
            this.listener.onAdClosed();
            this.isShown = false;
        }

        @Override // z2.InterstitialAdRequestListener
        public void onAdFailure(int i) {
            this.listener.onAdFailedToLoad(i);
            if (this.isShown) {
                onAdDismissed();
            }
        }

        @Override // z2.InterstitialAdRequestListener
        public void onAdShown() {
            this.isShown = true;
            this.listener.onAdOpened();
        }

        public void onReceivedAd() {
            this.listener.onAdLoaded();
        }
    }
}
