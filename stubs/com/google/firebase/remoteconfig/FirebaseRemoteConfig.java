package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
 * here serves. There is no backend: a fetch finishes without new values, and every read hands back
 * the default the app set for the key (Firebase's own empty default when it set none). Defaults
 * come from an XML resource of the app, in Firebase's format: a defaultsMap of entry elements, each
 * with a key and a value.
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

    // Reads the resource of the running application at once; the task is finished when it returns.
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Task.forException(e);
        }
        synchronized (this.defaults) {
            this.defaults.clear();
            this.defaults.putAll(read);
        }
        return Task.forResult(null);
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
