/*
 * On each lifecycle start, asks AppOpenAdController to show an app-open ad when its current
 * activity is AppOpenAdAware and wants one; on stop it stores a timestamp in the controller.
 */
package com.zenrolio.foundation.android.advertising.appopen

import android.os.SystemClock
import unnamed.AppOpenAdAware
import unnamed.AppOpenAdController
import unnamed.LifecycleObserver
import unnamed.LifecycleOwner

class AppOpenAdLifecycleObserver : LifecycleObserver {

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        val currentActivity = AppOpenAdController.currentActivity

        if (currentActivity is AppOpenAdAware) {
            if (currentActivity.shouldShowAppOpenAd())
                AppOpenAdController.showAd(currentActivity)
        }
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so the stored stop time
        // stays comparable later.
        AppOpenAdController.throttleStartTime = SystemClock.elapsedRealtime()
    }
}
