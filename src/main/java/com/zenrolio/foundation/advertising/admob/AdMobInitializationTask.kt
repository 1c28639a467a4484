/*
 * Registers the SDK package, initializes it, and marks AdMobAdProvider as initialized before
 * passing on the audio settings. Cancelling clears that mark.
 */
package com.zenrolio.foundation.advertising.admob

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import unnamed.AdSdkRegistry
import unnamed.InitializationTask

/**
 * Initializes the AdMob SDK, then hands it the app's mute and volume choices.
 */
class AdMobInitializationTask(
    private val context: Context,
    private val appMuted: Boolean,
    private val appVolume: Float,
) : InitializationTask {

    override suspend fun initialize() {
        AdSdkRegistry.registerSdks("com.google.android.libraries.ads.mobile.sdk")
        MobileAds.initialize(context)
        AdMobAdProvider.adMobInitialized = true
        AdMobAdProvider.setAppMuted(appMuted)
        AdMobAdProvider.setAppVolume(appVolume)
    }

    override fun onCanceled() {
        // A cancelled run leaves the provider marked as not initialized.
        AdMobAdProvider.adMobInitialized = false
    }
}
