/*
 * Hooks the Amazon APS ad SDK into app startup. configure registers an AmazonApsInitializer with
 * ProviderRegistry, and that initializer's initialize later adds an intent rule to the shared
 * IntentAllowList and records the SDK's package names with the registry. The companion's
 * enableTesting turns on APS test ads and SDK logging, and does so only when the analytics
 * instance reports a debug build. isAdActivityIntent exposes the private check that recognises the
 * APS interstitial activity by class name.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import ads.startup.ProviderInitializer;
import ads.startup.ProviderRegistry;

import platform.DebugBuildChecker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import lang.Unit;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.android.IntentAllowList;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import coroutines.Continuation;

import runtime.ConstructorMarker;
import runtime.Preconditions;

import intents.ProviderIntentRule;

import services.Analytics;

public final class AmazonApsProviderInitializer extends AdProviderInitializer {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public /* synthetic */ Companion(ConstructorMarker constructorMarker) {
      this();
    }

    /**
     * When isDebugBuild returns false this call has no effect, so calling it unconditionally at
     * startup cannot switch on test ads in a release build.
     */
    public final void enableTesting() {
      if (((DebugBuildChecker) Analytics.getInstance()).isDebugBuild()) {
        AdRegistration.enableTesting(true);
        AdRegistration.enableLogging(true);
      }
    }
  }

  /**
   * Static forwarder to the companion, so callers can write
   * AmazonApsProviderInitializer.enableTesting() without going through Companion.
   */
  public static final void enableTesting() {
    Companion.enableTesting();
  }

  @Override // com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
  public void configure(Context context) {
    Preconditions.checkNotNull(context, "context");
    // configure itself does no SDK work; the allow-list entry and provider names are only set up
    // when the registry invokes AmazonApsInitializer.initialize.
    ProviderRegistry.register(false, new AmazonApsInitializer());
  }

  public static final class AmazonApsInitializer implements ProviderInitializer {
    public AmazonApsInitializer() {
    }

    public static boolean isAdActivityIntent(Intent intent) {
      return matchesAdActivity(intent);
    }

    // Allows launching the Amazon interstitial activity.
    private static boolean matchesAdActivity(Intent intent) {
      Preconditions.checkNotNull(intent, "intent");
      ComponentName component = intent.getComponent();
      // An implicit intent has no component, so the compared value is null and the result is false
      // rather than an exception.
      return "com.amazon.device.ads.DTBInterstitialActivity".equals(component != null ? component.getClassName() : null);
    }

    @Override // ads.startup.ProviderInitializer
    public void onCanceled() {
    }

    @Override // ads.startup.ProviderInitializer
    public Object initialize(Activity activity, Continuation continuation) {
      IntentAllowList.getInstance().add(new ProviderIntentRule(4));
      ProviderRegistry.addProviderNames("com.amazon.device.ads", "com.amazon.aps.shared");
      // Work finishes synchronously and Unit.INSTANCE is returned directly, so the continuation is
      // never used.
      return Unit.INSTANCE;
    }
  }
}
