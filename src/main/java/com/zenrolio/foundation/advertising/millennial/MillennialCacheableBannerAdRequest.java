/*
 * Adapts a Millennial banner wrapper to the BannerAdRequest contract. The static factory builds
 * the wrapper and attaches a listener adapter, to which callers add their banner listeners, then
 * bundles both into a request. start triggers the load, and handleReceivedAd hands the wrapper
 * itself to the handler as the received ad. destroy and the search modifier both delegate to the
 * same wrapper.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import c.b.c.h.AdSize;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequest;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequestHandler;

public class MillennialCacheableBannerAdRequest implements BannerAdRequest {
   private final MillennialAdWrapper adWrapper;
   private final MillennialAdListenerAdapter adListenerAdapter;

   public MillennialCacheableBannerAdRequest(MillennialAdWrapper adWrapper, MillennialAdListenerAdapter adListenerAdapter) {
      this.adWrapper = adWrapper;
      this.adListenerAdapter = adListenerAdapter;
   }

   /**
    * The listener adapter is attached and the tag set before the request is returned, so both are
    * in place before any caller can call start and trigger a load.
    */
   public static BannerAdRequest create(Context context, IAdExecutionContext executionContext, AdSize adSize, String siteId, String placementId, IUserTargetingInformation information) {
      MillennialAdWrapper wrapper = MillennialAdWrapper.create(context, executionContext, siteId, placementId, adSize, information);
      MillennialAdListenerAdapter adapter = new MillennialAdListenerAdapter();
      wrapper.setListener(adapter);
      wrapper.setTag("Millennial Ads");
      return new MillennialCacheableBannerAdRequest(wrapper, adapter);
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
   public void start() {
      // Loading begins only here, not in create, so callers can add their listeners between create
      // and start.
      this.adWrapper.getAd();
   }

   @Override
   public void addListener(IBannerAdUnitListener listener) {
      this.adListenerAdapter.addListener(listener);
   }

   @Override
   public void handleReceivedAd(BannerAdRequestHandler handler) {
      // The handler receives the wrapper object that loaded the ad, so destroying this request
      // afterwards destroys what the handler was given.
      handler.onReceivedAd(this.adWrapper);
   }
}
