/*
 * Wires the Pangle SDK into the shared ad setup and keeps its GDPR consent in step with the app.
 * configure registers the Pangle banner configuration class with its package prefixes once the
 * h_2.f check allows it. a routes intent checks to the activity-name test, and b passes a consent
 * flag to PAGConfig.
 */
package com.zenrolio.foundation.advertising.pangle;

import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.zenrolio.foundation.advertising.admob.a_2;

import pc.h_2;

public final class PangleAdMobMediation {
   public static final PangleAdMobMediation INSTANCE = new PangleAdMobMediation();

   private PangleAdMobMediation() {
   }

   /**
    * The setup steps run only when h_2.f returns false for the banner class and this consent
    * value. The consent flag is also handed to the applovin a_2 object with code 2.
    */
   public static final void configure(boolean consent) {
      if (!h_2.f(PangleBannerAdUnitConfiguration.class, consent)) {
         com.zenrolio.foundation.android.h_2.b().a(new a_2(5));
         String[] packages = new String[]{"com.bytedance", "com.bykv.vk.openvk.component.video"};
         h_2.e(PangleBannerAdUnitConfiguration.class, packages);
         h_2.a(new com.zenrolio.foundation.advertising.applovin.a_2(consent, 2));
      }
   }

   // True when the intent starts one of Pangle's own ad activities.
   private static final boolean isPangleActivity(Intent intent) {
      // A null component or class name falls through to false, so an intent that names no
      // component never matches.
      ComponentName component = intent.getComponent();
      if (component != null) {
         String className = component.getClassName();
         if (className != null && className.startsWith("com.bytedance.sdk.openadsdk.activity")) {
            return true;
         }
      }

      return false;
   }

   /**
    * Maps true to 1 and false to 0 for setGDPRConsent. If PAGSdk has not finished init, the call
    * is skipped and the flag is not kept anywhere here.
    */
   private static final void applyConsent(boolean consent) {
      if (PAGSdk.isInitSuccess()) {
         int gdprConsent;
         if (consent) {
            gdprConsent = 1;
         } else {
            gdprConsent = 0;
         }

         PAGConfig.setGDPRConsent(gdprConsent);
      }

   }

   /**
    * Public entry that forwards to the private check; b below does the same for consent.
    */
   public static boolean a(Intent intent) {
      return isPangleActivity(intent);
   }

   public static void b(boolean consent) {
      applyConsent(consent);
   }
}
