package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's value type (com.google.firebase:firebase-config), which no
 * registry here serves: one remote config value, read as text.
 */
public interface FirebaseRemoteConfigValue {
    String asString();
}
