/*
 * Static-only entry point that passes the test-mode and creative-hiding flags unchanged to
 * AdMobAdProvider.configure.
 */
package com.zenrolio.foundation.advertising.admob.adapter.admob;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;

public final class AdMobAdMobMediation {
    private AdMobAdMobMediation() {
    }
    public static void configure(boolean testMode, boolean hideCreatives) {
        AdMobAdProvider.configure(testMode, hideCreatives);
    }
}
