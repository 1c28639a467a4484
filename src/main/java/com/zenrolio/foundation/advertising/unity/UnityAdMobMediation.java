/*
 * Hooks the Unity Ads SDK into the shared ad setup and forwards the user's consent choice to it.
 * configure registers the Unity banner configuration class with its package prefixes when the
 * h_2.f check allows it. a tests whether an intent opens a Unity ad activity, and b writes the
 * consent flag as Unity metadata.
 */
package com.zenrolio.foundation.advertising.unity;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.a_2;
import com.zenrolio.foundation.android.b_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import pc.h_2;

public final class UnityAdMobMediation {
   public static final UnityAdMobMediation INSTANCE = new UnityAdMobMediation();

   private UnityAdMobMediation() {
   }

   /**
    * Same guard as the other providers: the steps run only when h_2.f returns false for this class
    * and consent. The applovin a_2 object gets the flag with code 3.
    */
   public static final void configure(boolean consent) {
      if (!h_2.f(UnityBannerAdUnitConfiguration.class, consent)) {
         com.zenrolio.foundation.android.h_2.b().a(new a_2(6));
         String[] packages = new String[]{"com.unity3d.ads", "com.unity3d.services"};
         h_2.e(UnityBannerAdUnitConfiguration.class, packages);
         h_2.a(new com.zenrolio.foundation.advertising.applovin.a_2(consent, 3));
      }
   }

   // True when the intent starts one of Unity's own ad activities.
   private static final boolean isUnityActivity(Intent intent) {
      // An implicit intent has no component, so it returns false without checking any class name.
      ComponentName component = intent.getComponent();
      if (component != null) {
         String className = component.getClassName();
         if (className != null && className.startsWith("com.unity3d.services.ads.adunit")) {
            return true;
         }
      }

      return false;
   }

   /**
    * Stores the flag under the "privacy.consent" key and commits the metadata. Nothing is written
    * until UnityAds reports that it is initialized.
    */
   private static final void applyConsent(boolean consent) {
      if (UnityAds.isInitialized()) {
         MetaData metaData = new MetaData(b_2.h());
         metaData.set("privacy.consent", consent);
         metaData.commit();
      }

   }

   /**
    * Public entry forwarding to the private check; b forwards consent the same way.
    */
   public static boolean a(Intent intent) {
      return isUnityActivity(intent);
   }

   public static void b(boolean consent) {
      applyConsent(consent);
   }
}
