/*
 * Wraps one Millennial InterstitialAd instance, bound to a placement id, together with the Context
 * it loads and shows in. create records the site id through MMSDKHelper and then constructs the
 * wrapper. The constructor creates the SDK instance and applies the user targeting information.
 * Callers then set a listener, call requestNewAd, and call show once the ad has loaded, with
 * checked SDK exceptions from creation and show rethrown unchecked.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import c.b.c.f.Strings;
import c.b.c.f.g.Logger;
import c.b.c.f.g.LoggerFactory;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;

public class MillennialInterstitialAdWrapper {
   private static final Logger log = LoggerFactory.getLogger("MillennialInterstitialAdWrapper");
   private final Context context;
   private final InterstitialAd interstitialAds;

   private MillennialInterstitialAdWrapper(Context context, String placementId, IUserTargetingInformation information) {
      this.context = context;

      try {
         // A failed createInstance becomes a RuntimeException, so construction either yields a
         // usable SDK instance or throws.
         this.interstitialAds = InterstitialAd.createInstance(placementId);
      } catch (MMException e) {
         throw new RuntimeException(e);
      }

      // Targeting is configured through the static helper on the banner wrapper, which is shared
      // with banners, instead of through the interstitial instance itself.
      MillennialAdWrapper.configureUserTargetingInformation(information, "MillennialLocationTest");
   }

   public static MillennialInterstitialAdWrapper create(Context context, String siteId, String placementId, IUserTargetingInformation information) {
      // The site id is set on the helper first, before the constructor creates the SDK instance.
      MMSDKHelper.setSiteId(siteId);
      return new MillennialInterstitialAdWrapper(context, placementId, information);
   }

   public static String formatFailureMessage(InterstitialAd.InterstitialErrorStatus status) {
      String description = status.getDescription();
      String cause;
      // A null description falls back to "(unknown)". For example, the result is then "Failed to
      // receive interstitial ad with cause (unknown)".
      if (description == null) {
         cause = "(unknown)";
      } else {
         cause = description;
      }

      return Strings.concat("Failed to receive interstitial ad with cause ", cause);
   }

   public boolean expired() {
      return this.interstitialAds.hasExpired();
   }

   public String getSearchModifier() {
      // Uses the same static search modifier as the banner wrapper, so banners and interstitials
      // report one shared value.
      return MillennialAdWrapper.getEffectiveSearchModifier();
   }

   public void requestNewAd() {
      // Passes null options, so nothing beyond what the constructor configured accompanies the
      // load.
      this.interstitialAds.load(this.context, null);
   }

   public void setListener(InterstitialAd.InterstitialListener listener) {
      this.interstitialAds.setListener(listener);
   }

   public void show() {
      try {
         // Shows in the Context the wrapper was created with, so that Context must still be usable
         // when the ad is shown.
         this.interstitialAds.show(this.context);
      } catch (MMException e) {
         throw new RuntimeException(e);
      }
   }

   public void destroy() {
   }
}
