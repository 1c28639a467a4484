package com.google.firebase;

/**
 * Stand-in for the Firebase entry object (com.google.firebase:firebase-common-ktx), which no
 * registry here serves. It only anchors the analytics and crashlytics accessors.
 */
public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
