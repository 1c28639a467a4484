package com.google.firebase.inappmessaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
 * registry here serves. No campaign can be fetched here, so no message is ever shown and the click
 * listeners it holds are never called.
 */
public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final Set<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArraySet<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        this.clickListeners.add(listener);
    }
}
