/*
 * Serves MoPub interstitials through the shared custom-event interstitial base. It reads one ad
 * unit id and an optional wait value from the JSON configuration. It then asks the base's bid
 * coordinator for a request, supplying a factory that builds a MoPub cacheable interstitial
 * request when the coordinator calls it.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import c.b.c.f.g.Logger;
import c.b.c.f.g.LoggerFactory;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequest;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequestFactory;
import com.zenrolio.foundation.android.i.d.h.InterstitialBidCoordinator;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
   private static final Logger log = LoggerFactory.getLogger("MoPubAdmobInterstitialAdapter");

   public MoPubAdmobInterstitialAdapter() {
      super(log);
   }

   @Override
   protected InterstitialAdRequest createInterstitialAdRequest(final Context context, JSONObject object) throws JSONException {
      // A missing "id" key throws JSONException here, before the coordinator is involved at all.
      final String adUnitId = object.getString("id");
      // optString does not throw when "wait" is absent, so the wait setting is optional.
      String wait = object.optString("wait");
      return this.getBidCoordinator().createAdRequest(wait, new InterstitialAdRequestFactory() {
         @Override
         public InterstitialAdRequest create() {
            // The coordinator is cast to InterstitialBidCoordinator because the request factory
            // takes that type. A coordinator of another type would throw ClassCastException only
            // when the coordinator calls create.
            return MoPubCacheableInterstitialAdRequest.create(context, (InterstitialBidCoordinator)MoPubAdmobInterstitialAdapter.this.getBidCoordinator(), adUnitId, MoPubAdmobInterstitialAdapter.this.getUserTargetingInformation(), MoPubAdmobInterstitialAdapter.this.getMediatedAdHelperFactory());
         }
      });
   }

   @Override
   protected Class<? extends AdUnitConfiguration> getAdType() {
      return MoPubBannerAdUnitConfiguration.class;
   }

   @Override
   public boolean shouldFailNonPersonalizedAds() {
      return false;
   }
}
