package com.zenrolio.marketing.provider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AnalyticsEventLogger;

/**
 * The marketing providers' handlers, one class told apart by kind as the providers create it: 27
 * is FirebaseWrappedInitProvider's in-app message click listener, 28 is NotificationPromotionInitProvider's
 * handler of an activity started from a promotion notification (its activity callbacks call it).
 */
public final class MarketingHandler implements FirebaseInAppMessagingClickListener, Function1<Activity, Unit> {
    public MarketingHandler(int kind) {
    }

    // Kind 27. The message's own display opens the button's link; the click is kept as a
    // breadcrumb for later error reports.
    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        AnalyticsEventLogger.log("In-app message clicked: " + action.getActionUrl());
    }

    // Kind 28. NotificationWorker starts the launcher with type "open_link" and the link under
    // "click_link": the link opens in the app that views it. Other types only open the app.
    @Override
    public Unit invoke(Activity activity) {
        Intent intent = activity.getIntent();
        String link = intent.getStringExtra("click_link");
        if ("open_link".equals(intent.getStringExtra("type")) && link != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                AnalyticsEventLogger.logException(e);
            }
        }
        return Unit.INSTANCE;
    }
}
