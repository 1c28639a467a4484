package com.zenrolio.marketing.service;

import android.net.Uri;

import com.zenrolio.marketing.service.worker.NotificationWorker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import promotion.NotificationPromotionCompanion;

import work.Constraints;
import work.ConstraintsBuilder;
import work.Data;
import work.DataBuilder;
import work.NetworkType;
import work.OneTimeWorkRequestBuilder;
import work.WorkRequest;
import work.WorkRequestBuilder;

import workimpl.WorkManagerImpl;

public final class NotificationPromotionService extends FirebaseMessagingService {
    public static final NotificationPromotionCompanion companion = new NotificationPromotionCompanion(null);

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Messages without a notification payload are dropped here, before any type handling.
        if (notification == null) {
            return;
        }
        DataBuilder dataBuilder = new DataBuilder();
        String type = remoteMessage.getData().get("type");
        // A missing type queues nothing.
        if (type != null) {
            // Each case still checks equals because another string could share the same hash; a
            // mismatch or unknown type returns without queuing work.
            switch (type.hashCode()) {
                case -60698623:
                    if (type.equals("open_screen")) {
                        String screenName = remoteMessage.getData().get("screen_name");
                        if (screenName != null) {
                            companion.getClass();
                        }
                    }
                    // open_screen never reaches the queue below, whether or not a screen name is
                    // present.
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
                    // The link is stored even when absent from the data map; image_name is added
                    // only when the notification has an image.
                    dataBuilder.putString("click_link", remoteMessage.getData().get("click_link"));
                    Uri imageUrl = notification.getImageUrl();
                    if (imageUrl != null) {
                        dataBuilder.putString("image_name", imageUrl.toString());
                    }
                    break;
                default:
                    return;
            }
            // These fields are added for every queued type, after the type-specific ones.
            dataBuilder.putString("type", type);
            dataBuilder.putString("body", notification.getBody());
            dataBuilder.putString("title", notification.getTitle());
            // Hand the notification to a worker that runs once the network is connected
            WorkRequestBuilder builder = new OneTimeWorkRequestBuilder(NotificationWorker.class);
            ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
            constraintsBuilder.requiredNetworkType = NetworkType.CONNECTED;
            Constraints constraints = new Constraints(constraintsBuilder);
            builder.workSpec.constraints = constraints;
            Data workData = dataBuilder.build();
            builder.workSpec.input = workData;
            WorkRequest work = builder.build();
            WorkManagerImpl.getInstance(getApplicationContext()).enqueue(Collections.singletonList(work));
        }
    }
}
