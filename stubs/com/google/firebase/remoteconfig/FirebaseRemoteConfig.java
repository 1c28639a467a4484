package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. There is no backend: a fetch finishes without new values, and every read hands back
 * the default the app set for the key (Firebase's own empty default when it set none).
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private volatile long minimumFetchIntervalSeconds = 12 * 60 * 60;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setMinimumFetchIntervalInSeconds(long seconds) {
        this.minimumFetchIntervalSeconds = seconds;
    }

    // Completes at once; false: no fetched values were activated.
    public Task<Boolean> fetchAndActivate() {
        return Task.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        Object value;
        synchronized (this.defaults) {
            value = this.defaults.get(key);
        }
        return value != null ? String.valueOf(value) : "";
    }

    public long getLong(String key) {
        Object value;
        synchronized (this.defaults) {
            value = this.defaults.get(key);
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value != null ? Long.parseLong(String.valueOf(value)) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
