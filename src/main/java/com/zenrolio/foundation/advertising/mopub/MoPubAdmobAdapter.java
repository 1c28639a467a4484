/*
 * Serves MoPub banners through the shared custom-event banner base. getCandidateSizes tells the
 * base which sizes the JSON configuration supports, judging by which size-keyed ad unit ids it
 * holds. createBannerAdRequest then reads the id for the chosen size and asks the base's bid
 * coordinator for a request, supplying a factory that builds a MoPub cacheable banner request on
 * demand. The configuration's wait value is handed to the coordinator as read.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import c.b.c.f.Strings;
import c.b.c.f.g.Logger;
import c.b.c.f.g.LoggerFactory;
import c.b.c.h.AdSize;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequest;
import com.zenrolio.foundation.android.i.c.e.BannerAdRequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobAdapter extends BaseCustomEventBanner {
   /**
    * These lists are shared static arrays, and getCandidateSizes returns them directly rather than
    * copies.
    */
   public static final AdSize[] CANDIDATE_SIZES_ALL;
   public static final AdSize[] CANDIDATE_SIZES_LARGE = new AdSize[]{BaseAdmobEventBanner.ADSIZE_728x90};
   public static final AdSize[] CANDIDATE_SIZES_SMALL;
   private static final Logger log = LoggerFactory.getLogger("MoPubAdmobAdapter");

   static {
      CANDIDATE_SIZES_ALL = new AdSize[]{BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50};
      CANDIDATE_SIZES_SMALL = new AdSize[]{BaseAdmobEventBanner.ADSIZE_320x50};
   }

   public MoPubAdmobAdapter() {
      super(log);
   }

   @Override
   protected BannerAdRequest createBannerAdRequest(final Context context, final AdSize adSizeDp, JSONObject object, AdSize requestedSizeDp) throws JSONException {
      // Ad unit ids are keyed by size, e.g. "id320x50".
      final String adUnitId = object.getString(Strings.concat("id", (int)adSizeDp.width, "x", (int)adSizeDp.height));
      // Unlike the getString call above, optString does not throw when "wait" is absent.
      String wait = object.optString("wait");
      // The factory defers building the MoPub request, so when and whether it runs is left to the
      // coordinator. The context, size and ad unit id are captured as finals for it.
      return this.getBidCoordinator().createAdRequest(wait, new BannerAdRequestFactory() {
         @Override
         public BannerAdRequest create() {
            // The coordinator is looked up again inside the factory and also passed into the
            // request it builds.
            return MoPubCacheableBannerAdRequest.create(context, MoPubAdmobAdapter.this.getBidCoordinator(), adUnitId, MoPubAdmobAdapter.this.getUserTargetingInformation(), adSizeDp, MoPubAdmobAdapter.this.getMediatedAdHelperFactory());
         }
      });
   }

   @Override
   protected Class<? extends AdUnitConfiguration> getAdType() {
      return MoPubBannerAdUnitConfiguration.class;
   }

   @Override
   protected AdSize[] getCandidateSizes(JSONObject object) {
      // Worked cases: with both id728x90 and id320x50 the result is 728x90 then 320x50, and with
      // only id728x90 it is 728x90 alone. Without id728x90 the small list is returned whether or
      // not id320x50 exists, and a missing id320x50 then throws JSONException when
      // createBannerAdRequest reads it.
      if (object.has("id728x90")) {
         AdSize[] sizes;
         if (object.has("id320x50")) {
            sizes = CANDIDATE_SIZES_ALL;
         } else {
            sizes = CANDIDATE_SIZES_LARGE;
         }

         return sizes;
      } else {
         return CANDIDATE_SIZES_SMALL;
      }
   }

   @Override
   public boolean shouldFailNonPersonalizedAds() {
      return false;
   }
}
