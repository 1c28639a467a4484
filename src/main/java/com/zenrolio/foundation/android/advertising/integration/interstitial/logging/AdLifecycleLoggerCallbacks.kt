/*
 * Logs analytics events when the app goes to the background soon after an ad and when it comes
 * back. Both callbacks share state held on AdImpressionLogger: isTracking gates onPause, which
 * stores backgroundTime and sets isBackgrounded, and onResume then reads and clears those. An
 * app_return_after_ad event can therefore only follow a pause that logged app_background_after_ad.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging

import android.os.SystemClock
import unnamed.AdImpressionLogger
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventLogger
import unnamed.AnalyticsParam
import unnamed.DimensionUtils
import unnamed.LifecycleObserver
import unnamed.LifecycleOwner

/**
 * Tracks user behavior following exiting from an application after viewing an ad.
 */
class AdLifecycleLoggerCallbacks : LifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        with(AdImpressionLogger) {
            if (isTracking) {
                // Cancels the pending hideRunnable and clears isTracking first, so only the first
                // pause after an ad is checked.
                handler.removeCallbacks(hideRunnable)
                isTracking = false
                // Only a move to the background within 3 seconds of the ad is logged.
                if (SystemClock.elapsedRealtime() - shownTime <= 3000L) {
                    // Example: shownTime 10000 and now 12500 gives 2500, which is logged; at 13500
                    // the gap is 3500, nothing is logged and isBackgrounded stays false.
                    AnalyticsEventLogger.instance.logEvent(
                        AnalyticsEvent(
                            "app_background_after_ad",
                            DimensionUtils.createParam(AnalyticsParam.Companion, "placement", placement, null),
                            AnalyticsParam("provider", provider, null),
                            AnalyticsParam("type", adType.value, null)
                        )
                    )
                    backgroundTime = SystemClock.elapsedRealtime()
                    isBackgrounded = true
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        with(AdImpressionLogger) {
            // The return is logged only if it happens within 30 seconds of going to the background.
            if (isBackgrounded) {
                // Cleared before the time check, so a late return still ends the tracking and
                // later resumes log nothing.
                isBackgrounded = false
                if (SystemClock.elapsedRealtime() - backgroundTime <= 30000L) {
                    AnalyticsEventLogger.instance.logEvent(
                        AnalyticsEvent(
                            "app_return_after_ad",
                            DimensionUtils.createParam(AnalyticsParam.Companion, "placement", placement, null),
                            AnalyticsParam("provider", provider, null),
                            AnalyticsParam("type", adType.value, null)
                        )
                    )
                }
            }
        }
    }
}
