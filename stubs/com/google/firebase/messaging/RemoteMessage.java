package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging),
 * which no registry here serves. A message is read from the extras of the intent that started the
 * messaging service: the keys "notification.title", "notification.body" and "notification.image"
 * make its notification part (a message without any of them has none), every other text extra is
 * its data.
 */
public final class RemoteMessage {
    private static final String NOTIFICATION = "notification.";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : this.extras.keySet()) {
            Object value = this.extras.get(key);
            if (!key.startsWith(NOTIFICATION) && value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : this.extras.keySet()) {
            if (key.startsWith(NOTIFICATION)) {
                return new Notification(this.extras);
            }
        }
        return null;
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getTitle() {
            return this.extras.getString(NOTIFICATION + "title");
        }

        public String getBody() {
            return this.extras.getString(NOTIFICATION + "body");
        }

        public Uri getImageUrl() {
            String image = this.extras.getString(NOTIFICATION + "image");
            return image != null ? Uri.parse(image) : null;
        }
    }
}
