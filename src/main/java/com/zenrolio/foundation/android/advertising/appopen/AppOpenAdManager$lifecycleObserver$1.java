/*
 * Reacts only to the start event: when the activity held in AppOpenAdState is non-null and is an
 * AppOpenAd, it asks AppOpenAdState to show it. Every other lifecycle callback does nothing.
 */
package com.zenrolio.foundation.android.advertising.appopen;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import openads.AppOpenAd;

import appopen.AppOpenAdState;

public final class AppOpenAdManager$lifecycleObserver$1 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Activity activity = AppOpenAdState.currentActivity;
        if (activity != null) {
            // The cast-or-null step keeps show from ever receiving a current activity that is not
            // an AppOpenAd.
            activity = activity instanceof AppOpenAd ? activity : null;
            if (activity != null) {
                AppOpenAdState.show(activity);
            }
        }
    }
}
