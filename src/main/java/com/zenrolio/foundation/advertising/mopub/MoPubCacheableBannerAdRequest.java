/*
 * Adapts a MoPub banner wrapper to the BannerAdRequest contract. create builds the wrapper from
 * the bid coordinator, ad unit id, targeting and size, applies the size, and connects a listener
 * adapter and the mediated ad helper factory before bundling wrapper and adapter. start then loads
 * the ad, and handleReceivedAd gives the wrapper to the handler as the received ad.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import c.b.c.h.AdSize;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.c.MediatedAdHelperFactory;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequest;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequestHandler;
import com.zenrolio.foundation.android.i.d.h.AdHelper;
import com.zenrolio.foundation.android.i.d.h.BannerBidCoordinator;

public class MoPubCacheableBannerAdRequest implements BannerAdRequest {
   private final MoPubAdWrapper adWrapper;
   private final MoPubAdListenerAdapter adListenerAdapter;

   public MoPubCacheableBannerAdRequest(MoPubAdWrapper adWrapper, MoPubAdListenerAdapter adListenerAdapter) {
      this.adWrapper = adWrapper;
      this.adListenerAdapter = adListenerAdapter;
   }

   public static BannerAdRequest create(Context context, BannerBidCoordinator bidCoordinator, String adUnitId, IUserTargetingInformation information, AdSize adSize, MediatedAdHelperFactory mediatedAdHelperFactory) {
      MoPubAdWrapper wrapper = new MoPubAdWrapper(context, bidCoordinator, adUnitId, information, adSize);
      // The size goes into the wrapper's constructor and is also applied through AdHelper. Both
      // happen before any load, since start can only be called after create returns.
      AdHelper.applyAdSize(wrapper, adSize);
      // The adapter is given the wrapper and is also registered on it as the banner listener, so
      // wrapper events reach the listeners later added through addListener.
      MoPubAdListenerAdapter adapter = new MoPubAdListenerAdapter(wrapper);
      wrapper.setBannerAdListener(adapter);
      // The mediated ad helper factory is set during create as well, before start calls loadAd.
      wrapper.setMediatedAdHelperFactory(mediatedAdHelperFactory);
      return new MoPubCacheableBannerAdRequest(wrapper, adapter);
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
      this.adWrapper.loadAd();
   }

   @Override
   public void addListener(IBannerAdUnitListener listener) {
      this.adListenerAdapter.addListener(listener);
   }

   @Override
   public void handleReceivedAd(BannerAdRequestHandler handler) {
      // The handler receives the wrapper that loaded the ad, so destroying this request afterwards
      // destroys what the handler was given.
      handler.onReceivedAd(this.adWrapper);
   }
}
