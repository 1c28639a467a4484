/*
 * Loads and shows one AdMob app-open ad, keeping the loaded ad and the id it was requested with as
 * instance state. loadAd clears any earlier ad and picks TEST_AD_UNIT_ID when the controller's
 * frequency cap is disabled. On success it stores the ad and registers this unit with
 * AppOpenAdController. show attaches an event callback to the stored ad before displaying it.
 * Dismissal or a show failure drops the ad, resets the controller and starts a new load. Paid
 * events are forwarded as revenue data built by fromResponse.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.app.Activity
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider
import com.zenrolio.foundation.advertising.admob.fromResponse
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import unnamed.AdImpressionLogger
import unnamed.AdLoadListener
import unnamed.AdRevenueData
import unnamed.AdType
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventLogger
import unnamed.AnalyticsTracker
import unnamed.AppOpenAdController
import unnamed.AppOpenAdUnit
import unnamed.AppOpenLoadListenerImpl
import unnamed.AppOpenShowListener
import unnamed.AppOpenShowState
import unnamed.Clock
import unnamed.ElapsedTimeParam
import unnamed.ParamBuilder
import unnamed.analyticsEvent

internal abstract class AdMobAppOpenAdUnit : AppOpenAdUnit {
    abstract val adUnitId: String

    private var loadedAppOpenAd: AppOpenAd? = null
    /**
     * Kept separately so revenue reports name the id actually requested, which may be
     * TEST_AD_UNIT_ID rather than adUnitId.
     */
    private var loadedAdUnitId: String? = null

    override fun loadAd(listener: AdLoadListener) {
        // Cleared first so show cannot display an ad from an earlier load while this request is
        // pending.
        loadedAppOpenAd = null

        val adUnit = if (AppOpenAdController.isFrequencyCapDisabled()) {
            TEST_AD_UNIT_ID
        } else {
            adUnitId
        }
        loadedAdUnitId = adUnit
        val adRequest = AdRequest.Builder(adUnit).build()

        // Exceptions thrown directly by the load call are logged instead of propagating;
        // asynchronous failures arrive in onAdFailedToLoad.
        try {
            AppOpenAd.load(
                adRequest,
                object : AdLoadCallback<AppOpenAd> {
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        loadedAppOpenAd = appOpenAd
                        (listener as AppOpenLoadListenerImpl).run {
                            AppOpenAdController.run {
                                isLoading = false
                                ad = this@AdMobAppOpenAdUnit
                                lastLoadTime = System.currentTimeMillis()
                                AnalyticsEventLogger.logEvent(analyticsEvent("AppOpenAdsLoad"))
                            }
                        }
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        (listener as AppOpenLoadListenerImpl).run {
                            AppOpenAdController.run {
                                isLoading = false
                                AnalyticsEventLogger.logEvent(
                                    AnalyticsEvent("AppOpenAdsFail", *ParamBuilder().params.toTypedArray())
                                )
                            }
                        }
                    }
                },
            )
        } catch (e: Throwable) {
            AnalyticsEventLogger.logError("RD-2595", e)
        }
    }

    override fun show(activity: Activity, listener: AppOpenShowListener) {
        val ad = loadedAppOpenAd
        // With nothing loaded, the controller is reset and a new load starts instead of showing;
        // the listener receives no call.
        if (ad == null) {
            AppOpenAdController.run {
                this.ad = null
                isShowing = false
                loadAd()
            }
            return
        }

        // The callback is attached before ad.show so events from this display reach it. It
        // captures ad, so revenue and adapter lookups use this ad's response info even after
        // loadedAppOpenAd is cleared.
        ad.adEventCallback = object : AppOpenAdEventCallback {
            override fun onAdClicked() {
                (listener as AppOpenShowState).clicked = true
                AnalyticsEventLogger.logEvent(analyticsEvent("AppOpenAdsClick"))
            }

            override fun onAdDismissedFullScreenContent() {
                loadedAppOpenAd = null

                val callback = listener as AppOpenShowState
                AppOpenAdController.run {
                    this.ad = null
                    isShowing = false
                    loadAd()

                    AdImpressionLogger.logImpression("app_open", callback.adapterName, AdType.APP_OPEN)

                    // Continue-to-app is logged only when the ad was dismissed without a click,
                    // with an ElapsedTimeParam built from the shownTime that
                    // onAdShowedFullScreenContent set.
                    if (!callback.clicked) {
                        val shownTime = callback.shownTime
                        AnalyticsEventLogger.logEvent(
                            analyticsEvent("AppOpenAdsContinueToApp") { params += ElapsedTimeParam(shownTime) }
                        )
                    }
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: FullScreenContentError) {
                loadedAppOpenAd = null

                (listener as AppOpenShowState).run {
                    AppOpenAdController.run {
                        this.ad = null
                        isShowing = false
                        loadAd()
                    }
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            // adUnitId becomes an empty string if no load has set loadedAdUnitId.
            override fun onAdPaid(value: AdValue) {
                AnalyticsTracker.trackAdRevenue(
                    AdRevenueData.fromResponse(
                        valueMicros = value.valueMicros,
                        currencyCode = value.currencyCode,
                        adUnitId = loadedAdUnitId ?: "",
                        adType = AdType.APP_OPEN,
                        placement = null,
                        responseInfo = ad.responseInfo,
                    )
                )
            }

            override fun onAdShowedFullScreenContent() {
                // Records the display time twice: Clock.now() on the controller and
                // System.currentTimeMillis() on the show state. It also records the adapter name
                // that the dismissal handler later passes to the impression log.
                val adapterName = AdMobAdProvider.getAdapterName(ad.responseInfo)

                (listener as AppOpenShowState).run {
                    AppOpenAdController.lastShownTime = Clock.now()
                    shownTime = System.currentTimeMillis()
                    this.adapterName = adapterName
                    val storage = AppOpenAdController.loader.storage
                    // Increments the persisted app_open_shown_count, reading 0 if it was never
                    // stored; for example, 4 becomes 5.
                    storage.putInt(storage.getInt(0, "app_open_shown_count") + 1, "app_open_shown_count")
                }
            }
        }
        ad.show(activity)
    }

    companion object {
        const val TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
