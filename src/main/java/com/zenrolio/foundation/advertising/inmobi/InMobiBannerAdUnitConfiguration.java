/*
 * Banner ad unit configuration registered under the "InMobi" provider name, storing an app string
 * and an a_2 ad size. checkArguments passes every argument to j_2.f and returns app, which the
 * superclass receives as its first argument. reconfigureWithShowRate creates a fresh configuration
 * that reuses the app and size with options from reconfigureWithOptions, so the current object
 * keeps its own options.
 */
package com.zenrolio.foundation.advertising.inmobi;

import aj.f_2;
import aj.j_2;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import ee.a_2;

@AdUnitProvider(
        name = "InMobi"
)
public final class InMobiBannerAdUnitConfiguration extends AdUnitConfiguration {
   private final a_2 actualAdSize;
   private final String app;

   public InMobiBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options) {
      super(checkArguments(app, adSizeDp, options), options);
      this.app = app;
      this.actualAdSize = adSizeDp;
   }

   /**
    * Secondary constructor that takes a mask and marker, choosing the default options when the
    * mask calls for it and otherwise forwarding the options given.
    */
   public InMobiBannerAdUnitConfiguration(String app, a_2 adSizeDp, AdUnitOptions options, int mask, f_2 marker) {
      this(app, adSizeDp, resolveOptions(options, mask));
   }

   // Bit 4 of the mask means the caller left the options at their default.
   private static AdUnitOptions resolveOptions(AdUnitOptions options, int mask) {
      // A mask of 4 or 6 selects AdUnitOptions.Default, while a mask of 0 or 2 keeps the options
      // passed in.
      if ((mask & 4) != 0) {
         options = AdUnitOptions.Default;
         j_2.e(options, "Default");
      }

      return options;
   }

   /**
    * app, adSizeDp and options each go to j_2.f under their parameter names before anything is
    * stored.
    */
   private static String checkArguments(String app, a_2 actualAdSize, AdUnitOptions options) {
      j_2.f(app, "app");
      j_2.f(actualAdSize, "adSizeDp");
      j_2.f(options, "options");
      return app;
   }

   public String getId() {
      return "InMobi";
   }

   public a_2 getActualAdSize() {
      return this.actualAdSize;
   }

   /**
    * Building a new configuration instead of mutating this one keeps app and actualAdSize final
    * and shared unchanged between the two.
    */
   public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
      String app = this.app;
      a_2 adSizeDp = this.actualAdSize;
      AdUnitOptions options = this.reconfigureWithOptions(showRate, timeoutSeconds);
      j_2.e(options, "reconfigureWithOptions(showRate, timeoutSeconds)");
      return new InMobiBannerAdUnitConfiguration(app, adSizeDp, options);
   }
}
