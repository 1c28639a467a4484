/*
 * Adapts a MoPub interstitial wrapper to the InterstitialAdRequest contract. create builds the
 * wrapper for the ad unit, wires a listener adapter and the mediated ad helper factory into it,
 * and bundles wrapper and adapter. Callers call start to load, addListener to follow events, and
 * handleShowAd to display. handleReceivedAd only signals the handler, because the loaded ad stays
 * in the wrapper.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.i.c.MediatedAdHelperFactory;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequest;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequestHandler;
import com.zenrolio.foundation.android.i.d.h.InterstitialBidCoordinator;

public class MoPubCacheableInterstitialAdRequest implements InterstitialAdRequest {
   private final MoPubInterstitialAdWrapper adWrapper;
   private final MoPubInterstitialAdListenerAdapter adListenerAdapter;

   public MoPubCacheableInterstitialAdRequest(MoPubInterstitialAdWrapper adWrapper, MoPubInterstitialAdListenerAdapter adListenerAdapter) {
      this.adWrapper = adWrapper;
      this.adListenerAdapter = adListenerAdapter;
   }

   public static InterstitialAdRequest create(Context context, InterstitialBidCoordinator bidCoordinator, String adUnitId, IUserTargetingInformation information, MediatedAdHelperFactory mediatedAdHelperFactory) {
      // The Context is cast to Activity, so create must be given an Activity. Any other Context
      // throws ClassCastException here, before any wiring happens.
      MoPubInterstitialAdWrapper wrapper = new MoPubInterstitialAdWrapper((Activity)context, bidCoordinator, adUnitId, information);
      MoPubInterstitialAdListenerAdapter adapter = new MoPubInterstitialAdListenerAdapter(wrapper);
      // The adapter holds the wrapper and is also set as its listener, linking both directions
      // before start can trigger a load.
      wrapper.setListener(adapter);
      wrapper.setMediatedAdHelperFactory(mediatedAdHelperFactory);
      return new MoPubCacheableInterstitialAdRequest(wrapper, adapter);
   }

   @Override
   public void destroy() {
      this.adWrapper.destroy();
   }

   @Override
   public String getSearchModifier() {
      return this.adWrapper.getSearchModifier();
   }

   @Override
   public void handleShowAd() {
      // Showing goes through the same wrapper that loaded the ad, so it only makes sense after
      // handleReceivedAd has signalled a loaded ad.
      this.adWrapper.show();
   }

   @Override
   public void start() {
      // Loading starts only here, after create has set the listener and helper factory.
      this.adWrapper.load();
   }

   @Override
   public void addListener(IInterstitialAdUnitListener listener) {
      this.adListenerAdapter.addListener(listener);
   }

   @Override
   public void handleReceivedAd(InterstitialAdRequestHandler handler) {
      // Nothing is handed to the handler, and displaying the ad later goes through handleShowAd on
      // this same request.
      handler.onReceivedAd();
   }
}
