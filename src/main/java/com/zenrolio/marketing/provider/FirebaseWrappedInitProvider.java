/*
 * Runs Firebase's own provider startup, then registers activity lifecycle callbacks on the
 * application so that one shared click handler is added to Firebase In-App Messaging each time any
 * activity starts.
 */
package com.zenrolio.marketing.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import unnamed.ActivityLifecycleAdapter;

public class FirebaseWrappedInitProvider extends FirebaseInitProvider {

    public static final int STABILITY = 0;

    /**
     * Created once with the provider and passed on every activity start, so every registration
     * refers to this same object.
     */
    public final MarketingHandler clickListener = new MarketingHandler(27);

    @Override
    public final boolean onCreate() {
        // Runs first because it initializes Firebase, which FirebaseInAppMessaging.getInstance()
        // in the callback relies on.
        super.onCreate();

        Context applicationContext = getContext();

        // Attach the in-app messaging click listener each time an activity starts
        ((Application) applicationContext).registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityStarted(Activity activity) {
                FirebaseInAppMessaging.getInstance().addClickListener(clickListener);
            }
        });

        return false;
    }
}
