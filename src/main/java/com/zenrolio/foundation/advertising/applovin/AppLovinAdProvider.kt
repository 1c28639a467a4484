/*
 * Sets up AppLovin MAX ads. configure builds an object implementing e whose suspending initialize
 * starts the AppLovin SDK from an Activity and waits until the SDK reports it is ready. configure
 * then passes that object to h_2.d and registers the banner configuration class with its factory,
 * its view class and two package names. The consent flag and the id list are read inside the
 * listener, so they take effect only once the SDK has finished initializing.
 */
package com.zenrolio.foundation.advertising.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.zenrolio.foundation.advertising.applovin.banner.AppLovinAdUnitFactory
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.android.b_2
import fc.i_2
import fe.c_2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pc.d_2
import pc.e
import pc.h_2
import pi.v_2
import zc.f_2

public object AppLovinAdProvider {

    @JvmStatic
    public fun configure(usePersonalizedAds: Boolean) {
        // Delegates with v_2.c as the list of ad unit ids to disable.
        configure(usePersonalizedAds, v_2.c)
    }

    @JvmStatic
    public fun enableTesting() {
        if ((c_2.c() as f_2).e()) {
            AppLovinSdk.getInstance(b_2.h()).settings.setVerboseLogging(true)
        }
    }

    @JvmStatic
    public fun configure(usePersonalizedAds: Boolean, disableB2bAdUnitIds: List<String> = v_2.c) {
        // Returns early, creating and registering nothing, when h_2.f gives true for the banner
        // configuration and this consent flag.
        if (h_2.f(AppLovinBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            return
        }
        val provider = object : e {
            override suspend fun initialize(activity: Activity) {
                // Suspends the caller until the SDK's initialization listener fires; startTime is
                // used to time that wait.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startTime = System.currentTimeMillis()
                    // The mediation provider is set before initializeSdk so the SDK starts in MAX
                    // mode.
                    AppLovinSdk.getInstance(activity).setMediationProvider("max")
                    AppLovinSdk.initializeSdk(
                        activity,
                        object : AppLovinSdk.SdkInitializationListener {
                            override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
                                AppLovinPrivacySettings.setHasUserConsent(
                                    usePersonalizedAds,
                                    b_2.h()
                                )
                                val sdk = AppLovinSdk.getInstance(activity)
                                sdk.settings.isMuted = true

                                // Verbose logging is switched off only when this check fails, so
                                // when it passes any verbose setting from enableTesting is left in
                                // place.
                                val isDebug = (c_2.c() as f_2).e()
                                if (!isDebug) {
                                    sdk.settings.setVerboseLogging(false)
                                }
                                // An empty list adds no extra parameter; otherwise the ids are
                                // joined with comma and space, so [a, b] becomes "a, b".
                                if (disableB2bAdUnitIds.isNotEmpty()) {
                                    sdk.settings.setExtraParameter(
                                        "disable_b2b_ad_unit_ids",
                                        disableB2bAdUnitIds.joinToString(", ")
                                    )
                                }
                                // Logs an event carrying the elapsed milliseconds and h_2.b's
                                // value for them.
                                val elapsedTime = System.currentTimeMillis() - startTime
                                c_2.c().d().d(
                                    fc.b_2(
                                        "AppLovinAdsInitialize",
                                        i_2("timeRange", h_2.b(elapsedTime)),
                                        i_2("time", elapsedTime)
                                    )
                                )
                                // Resuming a continuation that has already been resumed throws, so
                                // a repeated callback is ignored.
                                if (!continuation.isCompleted) {
                                    continuation.resume(Unit)
                                }
                            }
                        }
                    )
                }
            }
        }
        // The SDK is not started here; it starts only when initialize is later called with an
        // Activity.
        h_2.d(true, provider)
        AdUnitConfiguration.registerProvider(
            AppLovinBannerAdUnitConfiguration::class.java,
            AppLovinAdUnitFactory::class.java
        )
        d_2.registerAdViewMapping(AppLovinBannerAdUnitConfiguration::class.java, MaxAdView::class.java)
        h_2.e(
            AppLovinBannerAdUnitConfiguration::class.java,
            arrayOf("com.applovin.mediation", "com.applovin.mediation.ads")
        )
    }
}
