/*
 * Adapts a Facebook interstitial to the AdRequest interface by delegating to one
 * FacebookInterstitialAdWrapper and one FacebookInterstitialAdListenerAdapter, which are built
 * together in create. start loads the ad, handleShowAd shows it, destroy releases the SDK ad, and
 * added listeners are registered with the adapter.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import r7.AdRequest;
import r7.AdRequestListener;

public class FacebookCacheableInterstitialAdRequest implements AdRequest {

    /**
     * JSON key under which FacebookAdmobInterstitialAdapter expects the placement id.
     */
    public static final String PLACEMENT_ID_KEY = "placement_id";
    private final FacebookInterstitialAdWrapper adWrapper;
    private final FacebookInterstitialAdListenerAdapter adListenerAdapter;

    public FacebookCacheableInterstitialAdRequest(FacebookInterstitialAdWrapper wrapper, FacebookInterstitialAdListenerAdapter listenerAdapter) {

        adWrapper = wrapper;
        adListenerAdapter = listenerAdapter;
    }

    public static AdRequest create(Context context, String placementId) {

        FacebookInterstitialAdWrapper adWrapper = FacebookInterstitialAdWrapper.create(context, placementId);
        // The adapter receives the same wrapper that this request drives.
        FacebookInterstitialAdListenerAdapter listener = new FacebookInterstitialAdListenerAdapter(adWrapper);
        return new FacebookCacheableInterstitialAdRequest(adWrapper, listener);
    }

    @Override
    public void addListener(IInterstitialAdUnitListener listener) {

        adListenerAdapter.addListener(listener);
    }

    @Override
    public void destroy() {

        adWrapper.destroy();
    }

    @Override
    public String getSearchModifier() {

        return adWrapper.getSearchModifier();
    }

    @Override
    public void handleReceivedAd(AdRequestListener listener) {

        // Nothing is checked or prepared here: the listener is told at once that the ad was
        // received.
        listener.onReceivedAd();
    }

    @Override
    public void handleShowAd() {

        adWrapper.show();
    }

    @Override
    public void start() {

        adWrapper.requestNewAd();
    }
}
