/*
 * Adapts a Millennial interstitial wrapper to the InterstitialAdRequest contract. create sets the
 * site id and builds the wrapper through its factory, then constructs the listener adapter, which
 * registers itself on the wrapper during its own construction. Callers call start to load, use
 * addListener to follow load and show events, and call handleShowAd to display the ad once it has
 * loaded.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequest;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequestHandler;

public class MillennialCacheableInterstitialAdRequest implements InterstitialAdRequest {
   private final MillennialInterstitialAdWrapper adWrapper;
   private final MillennialInterstitialAdListenerAdapter adListenerAdapter;

   public MillennialCacheableInterstitialAdRequest(MillennialInterstitialAdWrapper adWrapper, MillennialInterstitialAdListenerAdapter adListenerAdapter) {
      this.adWrapper = adWrapper;
      this.adListenerAdapter = adListenerAdapter;
   }

   public static InterstitialAdRequest create(Context context, String siteId, String placementId, IUserTargetingInformation information) {
      MillennialInterstitialAdWrapper wrapper = MillennialInterstitialAdWrapper.create(context, siteId, placementId, information);
      // No setListener call is needed here, because the adapter's constructor installs its inner
      // listener on the wrapper it is given.
      MillennialInterstitialAdListenerAdapter adapter = new MillennialInterstitialAdListenerAdapter(wrapper);
      return new MillennialCacheableInterstitialAdRequest(wrapper, adapter);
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
      // The wrapper rethrows the SDK's MMException as a RuntimeException, and nothing here catches
      // it, so a show failure of that kind reaches the caller.
      this.adWrapper.show();
   }

   @Override
   public void start() {
      // Loading starts only here, after create has already wired the listener, so load callbacks
      // have a listener from the first event.
      this.adWrapper.requestNewAd();
   }

   @Override
   public void addListener(IInterstitialAdUnitListener listener) {
      this.adListenerAdapter.addListener(listener);
   }

   @Override
   public void handleReceivedAd(InterstitialAdRequestHandler handler) {
      // Unlike the banner request, nothing is handed to the handler. The loaded ad stays inside
      // the wrapper until handleShowAd is called.
      handler.onReceivedAd();
   }
}
