/*
 * Registers InMobi for mediation, recognises InMobi's ad activity, and sends GDPR consent to the
 * InMobi SDK as a JSON object. configure performs its registration only when h_2.f returns false
 * for InMobiBannerAdUnitConfiguration and the flag. updateConsent reads the current consent value
 * from g_2, maps it to two flags and builds the JSON through getConsentJSONObject, doing nothing
 * until the SDK reports it is initialized. The public methods a and b forward to the private
 * helpers.
 */
package com.zenrolio.foundation.advertising.inmobi;

import aj.j_2;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.a_2;
import com.zenrolio.foundation.android.userconsent.g_2;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

import pc.h_2;

import r.e;

public final class InMobiAdMobMediation {
   private static final String KEY_PARTNER_GDPR_APPLIES = "partner_gdpr_applies";
   private static final String KEY_PARTNER_GDPR_CONSENT = "partner_gdpr_consent_available";
   public static final InMobiAdMobMediation INSTANCE = new InMobiAdMobMediation();

   private InMobiAdMobMediation() {
   }

   public static final void configure(boolean gdprEnabled) {
      if (!h_2.f(InMobiBannerAdUnitConfiguration.class, gdprEnabled)) {
         String[] nameSpaces = new String[]{"com.inmobi"};
         h_2.e(InMobiBannerAdUnitConfiguration.class, nameSpaces);
         com.zenrolio.foundation.android.h_2.b().a(new a_2(4));
         h_2.a(new e(5));
      }

   }

   private static final boolean isInMobiActivity(Intent intent) {
      ComponentName component = intent.getComponent();
      // Compares the exact class name, not a prefix; j_2.a receives null when the intent has no
      // component.
      return j_2.a("com.inmobi.ads.rendering.InMobiAdActivity", component != null ? component.getClassName() : null);
   }

   private static final void updateConsent() {
      if (InMobiSdk.isSDKInitialized()) {
         com.zenrolio.foundation.android.userconsent.h_2 consent = (new g_2()).a();
         InMobiAdMobMediation target;
         boolean gdprApplies;
         boolean consentAvailable;
         // Ordinal 1 maps to GDPR applying with consent, ordinal 2 to GDPR applying without
         // consent, and any other ordinal to GDPR not applying; because the switch uses ordinals,
         // reordering the constants changes the result.
         switch(consent.ordinal()) {
         case 1:
            target = INSTANCE;
            gdprApplies = true;
            consentAvailable = true;
            break;
         case 2:
            target = INSTANCE;
            gdprApplies = true;
            consentAvailable = false;
            break;
         default:
            target = INSTANCE;
            gdprApplies = false;
            consentAvailable = false;
         }

         InMobiSdk.updateGDPRConsent(target.getConsentJSONObject(gdprApplies, consentAvailable));
      }
   }

   private final JSONObject getConsentJSONObject(boolean gdprApplies, boolean gdprConsentAvailable) {
      try {
         JSONObject consentObject = new JSONObject();
         // The applies flag is written as the number 1 or 0, while the consent flag is written as
         // a boolean.
         consentObject.put("partner_gdpr_applies", gdprApplies ? 1 : 0);
         // The consent key is written only when GDPR applies: ordinal 1 gives
         // {"partner_gdpr_applies":1,"partner_gdpr_consent_available":true}, and the default case
         // gives just {"partner_gdpr_applies":0}.
         if (gdprApplies) {
            consentObject.put("partner_gdpr_consent_available", gdprConsentAvailable);
         }

         return consentObject;
      } catch (JSONException exception) {
         // sneakyThrow itself always throws, so this throw statement only lets the method end
         // without a return value.
         throw sneakyThrow(exception);
      }
   }

   // Rethrows a checked exception without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static boolean a(Intent intent) {
      return isInMobiActivity(intent);
   }

   public static void b() {
      updateConsent();
   }
}
