/*
 * Registers the Fyber provider for mediation and passes GDPR consent to the Inneractive SDK.
 * configure does its registration only when h_2.f returns false for FyberBannerAdUnitConfiguration
 * and the flag, handing the Fyber SDK package prefixes to h_2.e. The public methods a and b
 * forward to the private consent and activity-check helpers.
 */
package com.zenrolio.foundation.advertising.fyber;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.a_2;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import pc.h_2;

public final class FyberAdMobMediation {
   public static final FyberAdMobMediation INSTANCE = new FyberAdMobMediation();

   private FyberAdMobMediation() {
   }

   public static final void configure(boolean gdprEnabled) {
      if (!h_2.f(FyberBannerAdUnitConfiguration.class, gdprEnabled)) {
         String[] nameSpaces = new String[]{"com.fyber.inneractive.sdk", "com.fyber.marketplace.fairbid"};
         h_2.e(FyberBannerAdUnitConfiguration.class, nameSpaces);
         com.zenrolio.foundation.android.h_2.b().a(new a_2(3));
         h_2.a(new com.zenrolio.foundation.advertising.applovin.a_2(gdprEnabled, 1));
      }

   }

   private static final boolean isInneractiveActivity(Intent intent) {
      boolean result;
      label40: {
         ComponentName component = intent.getComponent();
         if (component != null) {
            String className = component.getClassName();
            // Matches any activity class under the Inneractive activities package; an intent with
            // no component or no class name yields false.
            if (className != null && className.startsWith("com.fyber.inneractive.sdk.activities")) {
               result = true;
               break label40;
            }
         }

         result = false;
      }

      return result;
   }

   private static final void applyGdprConsent(boolean gdprEnabled) {
      // Consent is pushed only after the Inneractive SDK reports it was initialized; before that
      // the call is skipped and nothing is retained.
      if (InneractiveAdManager.wasInitialized()) {
         InneractiveAdManager.setGdprConsent(gdprEnabled);
      }

   }

   public static void a(boolean gdprEnabled) {
      applyGdprConsent(gdprEnabled);
   }

   public static boolean b(Intent intent) {
      return isInneractiveActivity(intent);
   }
}
