// Stand-in for Google's Next-Gen Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves.
// Only the members the built code calls; it serves no ads.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

public final class MobileAds {
    private static boolean userMutedApp;
    private static float userControlledAppVolume = 1.0f;

    private MobileAds() {
    }

    /** Nothing to set up: this stand-in serves no ads. */
    public static void initialize(Context context) {
    }

    public static void setUserMutedApp(boolean muted) {
        userMutedApp = muted;
    }

    public static void setUserControlledAppVolume(float volume) {
        userControlledAppVolume = volume;
    }
}
