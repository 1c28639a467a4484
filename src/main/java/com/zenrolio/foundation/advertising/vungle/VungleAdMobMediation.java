/*
 * Connects the Vungle SDK to the shared ad setup and relays consent to it. configure registers the
 * Vungle banner configuration class and its package prefixes under the h_2.f guard. a matches an
 * intent against the single Vungle ad activity, and b sends an opt-in or opt-out status to Vungle.
 */
package com.zenrolio.foundation.advertising.vungle;

import aj.j_2;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.a_2;
import com.vungle.warren.Vungle;

import pc.h_2;

public final class VungleAdMobMediation {
   public static final VungleAdMobMediation INSTANCE = new VungleAdMobMediation();

   private VungleAdMobMediation() {
   }

   /**
    * Runs the registration only when h_2.f returns false for this class and consent; the applovin
    * a_2 object receives the flag with code 4.
    */
   public static final void configure(boolean consent) {
      if (!h_2.f(VungleBannerAdUnitConfiguration.class, consent)) {
         com.zenrolio.foundation.android.h_2.b().a(new a_2(7));
         String[] packages = new String[]{"com.vungle.warren", "com.iab.omid.library.vungle"};
         h_2.e(VungleBannerAdUnitConfiguration.class, packages);
         h_2.a(new com.zenrolio.foundation.advertising.applovin.a_2(consent, 4));
      }
   }

   // True when the intent starts Vungle's ad activity.
   private static final boolean isVungleActivity(Intent intent) {
      // A missing component gives a null class name, which is still passed to j_2.a along with the
      // fixed activity name.
      ComponentName component = intent.getComponent();
      String className;
      if (component != null) {
         className = component.getClassName();
      } else {
         className = null;
      }

      return j_2.a("com.vungle.warren.ui.VungleActivity", className);
   }

   /**
    * Maps true to OPTED_IN and false to OPTED_OUT, and passes the fixed string "1.0.0" as the
    * second argument. The call is skipped until Vungle reports that it is initialized.
    */
   private static final void applyConsent(boolean consent) {
      if (Vungle.isInitialized()) {
         Vungle.Consent status;
         if (consent) {
            status = Vungle.Consent.OPTED_IN;
         } else {
            status = Vungle.Consent.OPTED_OUT;
         }

         Vungle.updateConsentStatus(status, "1.0.0");
      }

   }

   /**
    * Public entry forwarding to the private check; b forwards consent likewise.
    */
   public static boolean a(Intent intent) {
      return isVungleActivity(intent);
   }

   public static void b(boolean consent) {
      applyConsent(consent);
   }
}
