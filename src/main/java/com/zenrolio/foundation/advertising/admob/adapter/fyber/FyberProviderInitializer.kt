/*
 * Registers a Fyber initialization task with AdSdkRegistry that records the "com.fyber" and
 * "com.digitalturbine" SDK names and applies the stored GDPR consent to InneractiveAdManager once.
 * It then adds an SdkInitHook to AdSdkRegistry.hooks that calls the same consent method again.
 */
package com.zenrolio.foundation.advertising.admob.adapter.fyber

import android.content.Context
import com.zenrolio.foundation.android.ApplicationBase
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import unnamed.AdSdkRegistry
import unnamed.AnalyticsEventLogger
import unnamed.InitializationTask
import unnamed.SdkInitHook

class FyberProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        AdSdkRegistry.registerInitializer(buildLast = false, object : InitializationTask {
            override suspend fun initialize() {
                AdSdkRegistry.registerSdks("com.fyber", "com.digitalturbine")
                val hook = SdkInitHook { applyGdprConsentSettings() }
                applyGdprConsentSettings()
                AdSdkRegistry.hooks += hook
            }

            override fun onCanceled() {
            }
        })
    }

    /**
     * Reads the IAB TCF values from the app's default shared preferences file, named after the
     * package plus "_preferences"; gdprApplies reads as -1 when absent.
     */
    private fun applyGdprConsentSettings() {
        try {
            val context = ApplicationBase.getInstance()
            val pref = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
            val gdpr = pref.getInt("IABTCF_gdprApplies", -1)
            val consent = pref.getString("IABTCF_TCString", "empty")
            // Only an explicit 1 enables consent and passes the TC string, which is "empty" if
            // missing; -1 or 0 disables consent and clears its stored data.
            if (gdpr == 1) {
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString(consent)
            } else {
                InneractiveAdManager.setGdprConsent(false)
                InneractiveAdManager.clearGdprConsentData()
            }
        } catch (ex: Exception) {
            AnalyticsEventLogger.logException(ex)
        }
    }
}
