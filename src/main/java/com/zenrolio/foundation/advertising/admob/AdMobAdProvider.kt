/*
 * Keeps the AdMob mute and volume settings and passes each change to MobileAds, but only after
 * adMobInitialized is set. SDK calls run in runCatching, so a failure is swallowed and the stored
 * value still changes. getAdapterName turns a response's adapter class name into a short label.
 */
package com.zenrolio.foundation.advertising.admob

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

internal object AdMobAdProvider {
    // AdMob test ad unit ids
    const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/9214589741"
    const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    const val TEST_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_NATIVE_VIDEO_ID = "ca-app-pub-3940256099942544/1044960115"
    const val TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

    /**
     * While false, the setters below only store their values and make no SDK call.
     */
    internal var adMobInitialized = false

    internal var appMuted = true

    internal var appVolume: Float = 1.0f

    fun setAppMuted(muted: Boolean) {
        appMuted = muted
        if (adMobInitialized) {
            runCatching {
                MobileAds.setUserMutedApp(muted)
            }
        }
    }

    fun setAppVolume(volume: Float) {
        appVolume = volume

        if (adMobInitialized) {
            runCatching {
                MobileAds.setUserControlledAppVolume(volume)
            }
        }
    }

    @JvmStatic
    fun ResponseInfo.getAdapterName(): String {
        // Keeps the text after the last dot, so "a.b.FooAdapter" gives "FooAdapter"; a null class
        // name gives "AdMobAdapter".
        val adapterName = adapterClassName?.substringAfterLast(".") ?: return "AdMobAdapter"
        // The short name "all_ads" is reported as "HuaweiAdapter"; every other name is returned
        // unchanged.
        return if (adapterName == "all_ads") "HuaweiAdapter" else adapterName
    }
}
