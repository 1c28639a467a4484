/*
 * Registers an initialization task with AdSdkRegistry, passing buildLast = false, whose only work
 * is to register the "com.facebook.ads" SDK name; cancellation does nothing.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

import android.content.Context
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import unnamed.AdSdkRegistry
import unnamed.InitializationTask

class FacebookProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdSdkRegistry.registerInitializer(buildLast = false, object : InitializationTask {
            override suspend fun initialize() {
                AdSdkRegistry.registerSdks("com.facebook.ads")
            }

            override fun onCanceled() {
            }
        })
    }
}
