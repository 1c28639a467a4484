/*
 * Handles incoming Firebase push messages and turns some of them into background work. Messages
 * without a notification payload are dropped. The "type" data field picks a branch. "default" and
 * "open_link" messages have their fields copied into WorkManager Data and become a one-time
 * NotificationWorker that waits for a connected network. "open_screen" messages, unknown types and
 * a missing type never schedule any work.
 */
package com.zenrolio.marketing.service;

import android.net.Uri;

import com.zenrolio.marketing.service.worker.NotificationWorker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import promotion.NotificationPromotionCompanion;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class NotificationPromotionService extends FirebaseMessagingService {
    public static final NotificationPromotionCompanion companion = new NotificationPromotionCompanion(null);

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The superclass handler runs first, before the payload is inspected.
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }
        Data.Builder dataBuilder = new Data.Builder();
        String type = remoteMessage.getData().get("type");
        if (type != null) {
            // Switches on the string's hash, then confirms with equals inside each case, because
            // different strings can share a hash code. A colliding string fails equals and
            // returns.
            switch (type.hashCode()) {
                case -60698623:
                    if (type.equals("open_screen")) {
                        String screenName = remoteMessage.getData().get("screen_name");
                        if (screenName != null) {
                            companion.getClass();
                        }
                    }
                    // Every "open_screen" path ends here, so those messages never reach the work
                    // request below.
                    return;
                case 1544803905:
                    if (!type.equals("default")) {
                        return;
                    }
                    break;
                case 1546100943:
                    if (!type.equals("open_link")) {
                        return;
                    }
                    // Only "open_link" messages carry the click link. The image URL is added only
                    // when the notification actually has one.
                    dataBuilder.putString("click_link", remoteMessage.getData().get("click_link"));
                    Uri imageUrl = notification.getImageUrl();
                    if (imageUrl != null) {
                        dataBuilder.putString("image_name", imageUrl.toString());
                    }
                    break;
                default:
                    return;
            }
            // These shared fields are written for both "default" and "open_link", after any
            // branch-specific extras.
            dataBuilder.putString("type", type);
            dataBuilder.putString("body", notification.getBody());
            dataBuilder.putString("title", notification.getTitle());
            // Hand the notification to a worker that runs once the network is connected
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            builder.setConstraints(constraints);
            Data workData = dataBuilder.build();
            builder.setInputData(workData);
            WorkRequest work = builder.build();
            // The single request goes to the WorkManager for the application context, so it is not
            // tied to this service's lifetime.
            WorkManager.getInstance(getApplicationContext()).enqueue(Collections.singletonList(work));
        }
    }
}
