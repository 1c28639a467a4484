package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which no
 * registry here serves. There is no Firebase backend to register with, so no installation id is
 * ever issued: getId() fails.
 */
public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<String> getId() {
        return Task.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    // The background registration step; with no backend there is nothing to register.
    public static void c(FirebaseInstallations installations) {
    }
}
