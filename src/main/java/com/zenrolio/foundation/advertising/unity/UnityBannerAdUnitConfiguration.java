/*
 * Immutable banner ad-unit settings for the Unity provider. It keeps the app string and the dp ad
 * size, reports "Unity" as its id, and produces a new instance when show rate or timeout change.
 */
package com.zenrolio.foundation.advertising.unity;

import aj.f_2;
import aj.j_2;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import ee.a_2;

@AdUnitProvider(
   name = "Unity"
)
public final class UnityBannerAdUnitConfiguration extends AdUnitConfiguration {
   /**
    * Kept locally next to the superclass copy, so that a reconfigured instance can be built with
    * the same app.
    */
   private final String app;
   private final a_2 adSizeDp;

   // Bit 4 of the mask means the options argument was omitted and defaults are used.
   public UnityBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options, int defaultsMask, f_2 marker) {
      // Example: a mask of 4 selects AdUnitOptions.Default whatever options holds, while a mask of
      // 0 uses options as passed.
      this(app, adSizeDp, (defaultsMask & 4) != 0 ? AdUnitOptions.Default : options);
   }

   public a_2 getActualAdSize() {
      return this.adSizeDp;
   }

   public String getId() {
      return "Unity";
   }

   /**
    * Leaves this object untouched and returns a copy with the same app and size but the options
    * from reconfigureWithOptions.
    */
   public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
      String app = this.app;
      a_2 adSizeDp = this.adSizeDp;
      AdUnitOptions options = this.reconfigureWithOptions(showRate, timeoutSeconds);
      j_2.e(options, "reconfigureWithOptions(showRate, timeoutSeconds)");
      return new UnityBannerAdUnitConfiguration(app, adSizeDp, options);
   }

   public UnityBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options) {
      // Arguments go to the superclass first; the j_2.f checks on app, adSizeDp and options come
      // afterwards.
      super(app, options);
      j_2.f(app, "app");
      j_2.f(adSizeDp, "adSizeDp");
      j_2.f(options, "options");
      this.app = app;
      this.adSizeDp = adSizeDp;
   }
}
