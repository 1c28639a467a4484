package com.zenrolio.foundation.android;

import android.content.Intent;

/**
 * Prepares the intents of the app's own screens: they carry "allow_start_activity", which
 * UnwantedStartActivityDetector lets through as a start the user asked for.
 */
public final class ActivityLauncher {
    private static final ActivityLauncher instance = new ActivityLauncher();

    public static ActivityLauncher getInstance() {
        return instance;
    }

    public void prepareIntent(Intent intent) {
        intent.putExtra("allow_start_activity", true);
    }
}
