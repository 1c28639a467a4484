/*
 * Hooks the AppLovin SDK into the shared ad-provider setup when configure runs. It registers an
 * Initialization with AdProviders that, once run with an activity, adds an AppHost intent
 * predicate and lists the SDK's package names. It also appends a listener to
 * AdProviders.initializationListeners that adjusts SDK settings after initialization finishes. The
 * two pieces share no state; each reads global singletons.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.zenrolio.foundation.android.AppContextHolder;
import com.zenrolio.foundation.android.AppHost;
import com.zenrolio.foundation.android.IntentPredicate;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import d3.StackTraces;

import J2.LogSettings;

import i5.Unit;

import m5.Continuation;

import t3.ServiceLocator;

import w5.Intrinsics;

import y2.AdProviders;
import y2.Initialization;
import y2.InitializationListener;

public final class AppLovinProviderInitializer extends AdProviderInitializer {
    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdProviders.register(false, new Initialization() {
            @Override
            public Object initialize(Activity activity, Continuation continuation) {
                // The predicate allows an intent if its component is the AppLovin fullscreen ad
                // activity, or if the current thread's stack holds a trackAndLaunchClick or
                // trackAndLaunchVideoClick frame; every other intent is refused.
                AppHost.getInstance().addIntentPredicate(new IntentPredicate() {
                    @Override
                    public boolean shouldAllow(Intent intent) {
                        Intrinsics.checkNotNullParameter(intent, "intent");
                        ComponentName component = intent.getComponent();
                        // An intent with no explicit component yields null here, which never
                        // equals the class name, so it goes on to the stack check.
                        if (!Intrinsics.areEqual(component != null ? component.getClassName() : null, "com.applovin.adview.AppLovinFullscreenActivity")) {
                            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                            if (!StackTraces.containsMethod(stackTrace, "trackAndLaunchClick") && !StackTraces.containsMethod(stackTrace, "trackAndLaunchVideoClick")) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
                AdProviders.registerPackages("com.iab.omid.library.applovin", "com.applovin.mediation", "com.applovin.mediation.ads", "com.applovin.sdk", "com.applovin.adview");
                return Unit.INSTANCE;
            }

            @Override
            public void onCanceled() {
            }
        });
        InitializationListener listener = new InitializationListener() {
            @Override
            public void onInitializationFinished() {
                // Reads the SDK instance through the application context, not an activity; if the
                // SDK is not initialized yet, nothing is changed.
                AppLovinSdk instance = AppLovinSdk.getInstance(AppContextHolder.getContext());
                if (instance.isInitialized()) {
                    AppLovinSdkSettings settings = instance.getSettings();

                    boolean muted = true;
                    settings.setMuted(muted);
                    // Verbose logging is forced off unless LogSettings asks for it; when it does,
                    // the SDK setting is left as it was.
                    if (!((LogSettings) ServiceLocator.get()).isVerboseLogging()) {
                        boolean verboseLogging = false;
                        instance.getSettings().setVerboseLogging(verboseLogging);
                    }
                }
            }
        };
        AdProviders.initializationListeners.add(listener);
    }
}
