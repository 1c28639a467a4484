/*
 * Registers Fyber startup work. configure hands a FyberInitializer to ProviderRegistry; its
 * initialize records the Fyber package names, pushes the stored IAB TCF consent into
 * InneractiveAdManager, adds an InitializationHook to the registry's initializer list and adds an
 * intent rule to IntentAllowList. The consent step can also be rerun through applyGdprConsent
 * after the user changes consent. isAdActivityIntent accepts any activity under the Fyber
 * activities package.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber;

import ads.startup.ProviderInitializer;
import ads.startup.ProviderRegistry;

import app.lifecycle.AppLog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import lang.Unit;

import com.zenrolio.foundation.android.AppContext;
import com.zenrolio.foundation.android.IntentAllowList;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import coroutines.Continuation;

import hooks.InitializationHook;

import runtime.Preconditions;

import analytics.Logger;

import intents.ProviderIntentRule;

import text.Strings;

public final class FyberProviderInitializer extends AdProviderInitializer {
  @Override // com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
  public void configure(Context context) {
    Preconditions.checkNotNull(context, "context");
    ProviderRegistry.register(false, new FyberInitializer());
  }

  public static final class FyberInitializer implements ProviderInitializer {
    public FyberInitializer() {
    }

    public static boolean isAdActivityIntent(Intent intent) {
      return matchesAdActivity(intent);
    }

    public static void applyGdprConsent() {
      applyGdprConsentSettings();
    }

    // Passes the stored IAB TCF consent to the Fyber SDK.
    private static void applyGdprConsentSettings() {
      try {
        Context context = AppContext.get();
        // The packageName + "_preferences" file opened in mode 0 (MODE_PRIVATE) is Android's
        // default shared-preferences file, which is where IAB TCF consent tools store their keys.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // -1 is returned when the consent tool has not written the key yet, and that case takes
        // the no-consent branch.
        int i = sharedPreferences.getInt("IABTCF_gdprApplies", -1);
        String string = sharedPreferences.getString("IABTCF_TCString", "empty");
        // Only the value 1 grants consent and passes the TC string; 0 or a missing key (-1) sets
        // consent false and clears earlier data. If gdprApplies is 1 but no TC string is stored,
        // the literal "empty" is what gets passed on.
        if (i == 1) {
          InneractiveAdManager.setGdprConsent(true);
          InneractiveAdManager.setGdprConsentString(string);
        } else {
          InneractiveAdManager.setGdprConsent(false);
          InneractiveAdManager.clearGdprConsentData();
        }
      } catch (Exception e) {
        Object value = AppLog.logger.getValue();
        Preconditions.checkNotNullExpressionValue(value, "getValue(...)");
        ((Logger) value).logError(e);
      }
    }

    // Allows launching any Fyber activity.
    private static boolean matchesAdActivity(Intent intent) {
      Preconditions.checkNotNull(intent, "intent");
      ComponentName component = intent.getComponent();
      if (component != null) {
        String className = component.getClassName();
        // A prefix match, so every activity class in that package or its subpackages is accepted,
        // for example a class named com.fyber.inneractive.sdk.activities.X.
        if (className != null && Strings.startsWith(className, "com.fyber.inneractive.sdk.activities", false)) {
          return true;
        }
      }
      return false;
    }

    @Override // ads.startup.ProviderInitializer
    public void onCanceled() {
    }

    @Override // ads.startup.ProviderInitializer
    public Object initialize(Activity activity, Continuation continuation) {
      ProviderRegistry.addProviderNames("com.fyber.inneractive.sdk", "com.fyber.marketplace.fairbid");
      InitializationHook initializationHook = new InitializationHook();
      // Consent is applied before the hook is added to ProviderRegistry.initializers, so it is
      // already set when the registry moves on to that hook.
      applyGdprConsentSettings();
      ProviderRegistry.initializers.add(initializationHook);
      IntentAllowList.getInstance().add(new ProviderIntentRule(6));
      return Unit.INSTANCE;
    }
  }
}
