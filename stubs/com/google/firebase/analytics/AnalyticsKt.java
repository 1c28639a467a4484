package com.google.firebase.analytics;

import com.google.firebase.Firebase;

/**
 * Stand-in for the Kotlin accessor Firebase.analytics (firebase-analytics-ktx).
 */
public final class AnalyticsKt {
    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return FirebaseAnalytics.INSTANCE;
    }
}
