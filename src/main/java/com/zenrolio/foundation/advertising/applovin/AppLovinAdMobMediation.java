/*
 * Sets up AppLovin SDK handling for the mediation layer. configure first asks h_2.f about the
 * AppLovin banner configuration class and stops if it returns true. Otherwise it registers an
 * intent check, passes the AppLovin package prefixes to h_2.e, and hands updateSettings to h_2.a.
 * The static verboseLogging and testDevices fields are written by enableVerboseLogging and
 * setTestDevices and read only inside updateSettings, so they take effect only when that method
 * runs.
 */
package com.zenrolio.foundation.advertising.applovin;

import aj.j_2;

import android.content.Intent;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.b_2;
import com.zenrolio.foundation.android.g_2;

import fe.c_2;

import java.util.Arrays;
import java.util.List;

import kd.e;

import pc.h_2;

import pi.l_2;

import zc.f_2;

public final class AppLovinAdMobMediation {

    public static final AppLovinAdMobMediation INSTANCE = new AppLovinAdMobMediation();

    private static boolean verboseLogging;
    private static List<String> testDevices;

    private AppLovinAdMobMediation() {
    }

    public static void configure(final boolean hasUserConsent) {

        if (h_2.f(AppLovinBannerAdUnitConfiguration.class, hasUserConsent)) {
            return;
        }

        com.zenrolio.foundation.android.h_2.b().a(new g_2() {
            @Override
            public boolean shouldAllow(Intent intent) {
                // A null intent, or one without a component, yields a null name, which is still
                // compared against the AppLovin fullscreen activity name.
                String packageName = intent == null || intent.getComponent() == null ? null
                        : intent.getComponent().getClassName();

                if (j_2.a(
                        packageName,
                        "com.applovin.adview.AppLovinFullscreenActivity"
                )) {
                    // Allow running activities from AppLovin SDK.
                    return true;
                }
                // Analyze the thread stack trace and allow the activities,
                // "caused" by user clicks on the AppLovin banner ad.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Any other launch is allowed only when e.b matches a frame in the current call
                // stack for either click method name; otherwise shouldAllow returns false.
                return (e.b(stackTrace, "trackAndLaunchClick") || e.b(stackTrace, "trackAndLaunchVideoClick"));
            }
        });

        h_2.e(AppLovinBannerAdUnitConfiguration.class,
                new String[]{"com.applovin", "com.iab.omid.library.applovin"});
        h_2.a(() -> updateSettings(hasUserConsent));
    }

    private static void updateSettings(boolean hasUserConsent) {
        final AppLovinSdk sdk = AppLovinSdk.getInstance(b_2.h());
        // Does nothing when the SDK is not yet initialized, so none of these settings, including
        // the consent flag, are applied in that case.
        if (sdk.isInitialized()) {
            sdk.getSettings().setVerboseLogging(AppLovinAdMobMediation.verboseLogging);
            sdk.getSettings().setTestDeviceAdvertisingIds(testDevices);
            AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, b_2.h());
            sdk.getSettings().setMuted(true);

            // Runs after the first setVerboseLogging call so that, when this check is false,
            // logging is forced off even if enableVerboseLogging was called; swapping the order
            // would let the flag win.
            if (!((f_2) c_2.c()).e()) {
                sdk.getSettings().setVerboseLogging(false);
            }
        }
    }

    public static void enableVerboseLogging() {
        AppLovinAdMobMediation.verboseLogging = true;
    }

    public static void setTestDevices(String... testDeviceIds) {
        // The varargs array is copied first, so l_2.b never receives the caller's own array.
        AppLovinAdMobMediation.testDevices = l_2.b(Arrays.copyOf(testDeviceIds, testDeviceIds.length));
    }
}
