package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
 * serves. Nothing is sent anywhere: events and user properties are written to Logcat (tag
 * "FirebaseAnalytics") while collection is enabled.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        Log.d(TAG, "session timeout " + milliseconds + " ms");
    }

    public void setUserProperty(String name, String value) {
        if (this.collectionEnabled) {
            Log.i(TAG, "user property " + name + "=" + value);
        }
    }

    public void logEvent(String name, Bundle params) {
        if (this.collectionEnabled) {
            Log.i(TAG, "event " + name + " " + params);
        }
    }
}
