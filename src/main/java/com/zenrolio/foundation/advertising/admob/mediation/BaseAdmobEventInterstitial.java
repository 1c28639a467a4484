/*
 * Interstitial form of BaseAdmobEvent. Each request is wrapped in a new
 * InterstitialCachedAdRequest. No cached interstitial is ever found, and the empty result is
 * NoInterstitialAdRequest.a. show acts on the request attached through the callbacks, and the
 * interstitial is built by createInterstitialAdRequest from the server JSON alone.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import D2.InterstitialBidCoordinator;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import org.json.JSONException;
import org.json.JSONObject;

import q3.Logger;

import z2.CachedInterstitialAdRequest;
import z2.InterstitialAdRequest;
import z2.InterstitialAdRequestListener;
import z2.InterstitialCachedAdRequest;
import z2.NoInterstitialAdRequest;

public abstract class BaseAdmobEventInterstitial extends BaseAdmobEvent<InterstitialAdRequest, CachedInterstitialAdRequest, InterstitialAdRequestListener, IInterstitialAdUnitListener, InterstitialBidCoordinator> {
    public BaseAdmobEventInterstitial(Logger logger) {
        super(logger);
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public CachedInterstitialAdRequest cacheAdRequest(Context context, String label, String requestKey, InterstitialAdRequest interstitialAdRequest) {
        // Unlike the banner form, the new wrapper is not added to AdRequestCache.
        return new InterstitialCachedAdRequest(context, label, requestKey, interstitialAdRequest);
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public InterstitialAdRequest createAdRequestFormat(IMediatedAdHelper iMediatedAdHelper, Context context, JSONObject jSONObject) throws JSONException {
        // Only the context and server JSON are passed on, and no ad size is taken from the helper.
        return createInterstitialAdRequest(context, jSONObject);
    }

    public abstract InterstitialAdRequest createInterstitialAdRequest(Context context, JSONObject jSONObject) throws JSONException;

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public CachedInterstitialAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds) {
        // Always null, so the callbacks' cache lookup never yields an interstitial.
        return null;
    }

    @Override // com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEvent
    public InterstitialAdRequest noAdAvailable() {
        return NoInterstitialAdRequest.a;
    }

    /**
     * Works only after attachAdRequest has set currentAdRequest, and only when that request's i is
     * true; the other cases are just logged. If the display step throws and d() is true, the
     * listener gets onAdShown unless m is set, then onAdDismissed.
     */
    public void show() {
        InterstitialCachedAdRequest interstitialCachedAdRequest = (InterstitialCachedAdRequest) this.currentAdRequest;
        if (interstitialCachedAdRequest != null) {
            boolean isCompleted = interstitialCachedAdRequest.i;
            Logger logger = InterstitialCachedAdRequest.n;
            if (isCompleted) {
                Object obj = interstitialCachedAdRequest.d;
                try {
                    ((InterstitialAdRequest) obj).getClass();
                } catch (Exception e) {
                    logger.d("Failed to display interstitial.", e);
                    if (interstitialCachedAdRequest.d()) {
                        if (!interstitialCachedAdRequest.m) {
                            ((InterstitialAdRequestListener) interstitialCachedAdRequest.f).onAdShown();
                        }
                        ((InterstitialAdRequestListener) interstitialCachedAdRequest.f).onAdDismissed();
                    }
                }
            } else {
                logger.j("Received call to 'show' for interstitial ad that has not completed request.");
            }
        } else {
            this.log.j("Received request to show interstitial ad with no current ad request!");
        }
    }
}
