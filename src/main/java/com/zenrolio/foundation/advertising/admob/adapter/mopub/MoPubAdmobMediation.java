/*
 * Sets up MoPub for AdMob mediation once per process. It configures the MoPub provider, adds a
 * MoPub adapter extras bundle for native ad units, and adds an intent rule to the shared intent
 * guard. The rule lets MoPub browser and user-click launches through.
 */
package com.zenrolio.foundation.advertising.admob.adapter.mopub;

import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.nativead.AdMobNativeAdUnit;
import com.zenrolio.foundation.advertising.mopub.MoPubAdProvider;
import com.zenrolio.foundation.android.IntentAllowRule;
import com.zenrolio.foundation.android.IntentGuard;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public final class MoPubAdmobMediation {

    private static boolean initialized = false;

    private MoPubAdmobMediation() {
    }

    public static void configure(boolean testMode) {
        // The flag is set before the setup steps, so a later call returns early even if an earlier
        // setup step threw.
        if (initialized) {
            return;
        }
        initialized = true;

        MoPubAdProvider.configure(testMode);

        // The bundle sets the privacy icon size to 15 and is keyed by the MoPub adapter class on
        // native ad units.
        AdMobNativeAdUnit.addNetworkExtraBundle(
            MoPubAdapter.class,
            new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build());

        // The rule allows an intent aimed at the MoPub browser class, or one launched from a stack
        // that passes through launchIntentForUserClick in the MoPub Intents utility. Stack names
        // are compared ignoring case, and any other intent gets false from this rule.
        IntentGuard.getInstance().allowRules.add(new IntentAllowRule() {
            @Override
            public boolean shouldAllow(Intent intent) {
                if (intent.getComponent() != null && "com.mopub.common.MoPubBrowser".equals(intent.getComponent().getClassName())) {
                    return true;
                }

                // The current thread's frames are read on each check, so only launches made on the
                // same call path can match.
                final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                boolean opensUrlExplicitly = false;
                for (final StackTraceElement element : elements) {
                    if (element.getMethodName().equalsIgnoreCase("launchIntentForUserClick") && element.getClassName().equalsIgnoreCase("com.mopub.common.util.Intents")) {
                        opensUrlExplicitly = true;
                        break;
                    }
                }

                return opensUrlExplicitly;
            }
        });
    }
}
