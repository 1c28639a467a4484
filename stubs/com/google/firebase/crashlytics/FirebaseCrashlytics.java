package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
 * here serves. No report leaves the device: breadcrumbs, keys and recorded exceptions are written
 * to Logcat (tag "FirebaseCrashlytics") while collection is enabled.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        if (this.collectionEnabled) {
            Log.d(TAG, "key " + key + "=" + value);
        }
    }

    public void log(String message) {
        if (this.collectionEnabled) {
            Log.d(TAG, message);
        }
    }

    public void recordException(Throwable throwable) {
        if (this.collectionEnabled) {
            Log.w(TAG, "recorded exception", throwable);
        }
    }
}
