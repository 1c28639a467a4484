/*
 * Registers Audience Network startup work: configure hands a FacebookInitializer to
 * ProviderRegistry, and its initialize adds an intent rule to IntentAllowList and records the SDK
 * package name with the registry. isAdActivityIntent exposes the class-name check for the Audience
 * Network activity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import ads.startup.ProviderInitializer;
import ads.startup.ProviderRegistry;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import lang.Unit;

import com.zenrolio.foundation.android.IntentAllowList;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import coroutines.Continuation;

import runtime.Preconditions;

import intents.ProviderIntentRule;

public final class FacebookProviderInitializer extends AdProviderInitializer {
  @Override // com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
  public void configure(Context context) {
    Preconditions.checkNotNull(context, "context");
    // No SDK work happens here; the allow-list and provider-name setup waits until the registry
    // calls FacebookInitializer.initialize.
    ProviderRegistry.register(false, new FacebookInitializer());
  }

  public static final class FacebookInitializer implements ProviderInitializer {
    public FacebookInitializer() {
    }

    public static boolean isAdActivityIntent(Intent intent) {
      return matchesAdActivity(intent);
    }

    // Allows launching the Audience Network activity.
    private static boolean matchesAdActivity(Intent intent) {
      Preconditions.checkNotNull(intent, "intent");
      ComponentName component = intent.getComponent();
      // An exact class-name match, so only that one activity qualifies, and an intent with no
      // component gives false.
      return "com.facebook.ads.AudienceNetworkActivity".equals(component != null ? component.getClassName() : null);
    }

    @Override // ads.startup.ProviderInitializer
    public void onCanceled() {
    }

    @Override // ads.startup.ProviderInitializer
    public Object initialize(Activity activity, Continuation continuation) {
      IntentAllowList.getInstance().add(new ProviderIntentRule(5));
      ProviderRegistry.addProviderNames("com.facebook.ads");
      // Returns at once with Unit.INSTANCE instead of suspending, leaving the continuation
      // untouched.
      return Unit.INSTANCE;
    }
  }
}
