/*
 * Registers an InMobi Initialization with AdProviders, with postponed set to false. When run, it
 * lists the com.inmobi package with AdProviders and adds an AppHost intent predicate that allows
 * only intents whose explicit component is InMobi's ad activity.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zenrolio.foundation.android.AppHost;
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import i5.Unit;

import m5.Continuation;

import w5.Intrinsics;

import y2.AdProviders;
import y2.Initialization;

public final class InMobiProviderInitializer extends AdProviderInitializer {
    @Override
    public void configure(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final boolean postponed = false;
        AdProviders.register(postponed, new Initialization() {
            @Override
            public Object initialize(Activity activity, Continuation continuation) {
                AdProviders.registerPackages("com.inmobi");
                AppHost.getInstance().addIntentPredicate(intent -> isInMobiAdActivity(intent));

                return Unit.INSTANCE;
            }

            @Override
            public void onCanceled() {
            }

            private boolean isInMobiAdActivity(Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                ComponentName component = intent.getComponent();
                // Calling equals on the string literal means a missing component, and so a null
                // class name, simply gives false; there is no call-stack check as in the AppLovin
                // version.
                boolean inMobiAdActivity = "com.inmobi.ads.rendering.InMobiAdActivity".equals(component != null ? component.getClassName() : null);
                return inMobiAdActivity;
            }
        });
    }
}
