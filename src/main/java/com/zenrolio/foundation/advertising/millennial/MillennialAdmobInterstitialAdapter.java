/*
 * Plugs Millennial interstitials into the shared custom-event interstitial base. The base hands
 * over a JSON configuration object. This adapter turns it into a cacheable Millennial interstitial
 * request built from the site id, the placement id and the base's user targeting information.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import c.b.c.f.g.Logger;
import c.b.c.f.g.LoggerFactory;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.i.c.e.InterstitialAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MillennialAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
   public static final String PLACEMENT_ID_KEY = "placement_id";
   public static final String SITE_ID_KEY = "site_id";
   private static final Logger log = LoggerFactory.getLogger("MillennialAdmobInterstitialAdapter");

   public MillennialAdmobInterstitialAdapter() {
      super(log);
   }

   @Override
   protected InterstitialAdRequest createInterstitialAdRequest(Context context, JSONObject object) throws JSONException {
      // getString throws JSONException when either key is absent, so a configuration lacking
      // site_id or placement_id fails request creation instead of producing a request with a null
      // id.
      return MillennialCacheableInterstitialAdRequest.create(context, object.getString("site_id"), object.getString("placement_id"), this.getUserTargetingInformation());
   }

   @Override
   protected Class<? extends AdUnitConfiguration> getAdType() {
      return MillennialBannerAdUnitConfiguration.class;
   }

   @Override
   protected boolean shouldFailNonPersonalizedAds() {
      // Returns false as this adapter's answer to the base class's question of whether
      // non-personalized ads should fail.
      return false;
   }
}
