package com.google.firebase.crashlytics;

import com.google.firebase.Firebase;

/**
 * Stand-in for the Kotlin accessor Firebase.crashlytics (firebase-crashlytics-ktx).
 */
public final class FirebaseCrashlyticsKt {
    private FirebaseCrashlyticsKt() {
    }

    public static FirebaseCrashlytics getCrashlytics(Firebase firebase) {
        return FirebaseCrashlytics.INSTANCE;
    }
}
