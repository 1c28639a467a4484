/*
 * Turns native ad events into analytics events sent through the given EventLogger. Every event
 * carries a "type" parameter built from the ad unit id. The opened, click, impression and closed
 * events also carry the placement as "context", and "removeAds" or "standard" as "result", chosen
 * by showRemoveAds. The request, load and fail methods are not callback overrides here, so the
 * code that owns this listener must call them itself, and their events carry only the type.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import unnamed.AnalyticsEvent
import unnamed.EventLogger
import unnamed.EventParam
import unnamed.create
import unnamed.typeOf

internal open class LoggingNativeAdsListener(
    private val logger: EventLogger,
    private val adUnitId: String,
    private val showRemoveAds: Boolean,
) : NativeAdEventCallback {

    /**
     * Empty unless a subclass overrides it. It is read only inside the logging methods, so a
     * subclass value is already in place when events are sent.
     */
    open val placement: String = ""

    /**
     * Calls the super implementation first and then logs; every SDK override below follows the
     * same order.
     */
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        logger.log(
            AnalyticsEvent(
                "NativeAdsOpened",
                EventParam.create("type", adUnitId.typeOf(), null),
                EventParam.of("context", placement),
                EventParam.of("result", if (showRemoveAds) "removeAds" else "standard"),
            )
        )
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
        logger.log(AnalyticsEvent("NativeAdsFail", EventParam.create("type", adUnitId.typeOf(), null)))
    }

    /**
     * Final, unlike the load and fail methods, so subclasses cannot change what a request logs.
     */
    fun onAdRequested() {
        logger.log(AnalyticsEvent("NativeAdsRequest", EventParam.create("type", adUnitId.typeOf(), null)))
    }

    open fun onAdLoaded() {
        logger.log(AnalyticsEvent("NativeAdsLoad", EventParam.create("type", adUnitId.typeOf(), null)))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        logger.log(
            AnalyticsEvent(
                "NativeAdsClick",
                EventParam.create("type", adUnitId.typeOf(), null),
                EventParam.of("context", placement),
                EventParam.of("result", if (showRemoveAds) "removeAds" else "standard")
            )
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        logger.log(
            AnalyticsEvent(
                "NativeAdsDisplay",
                EventParam.create("type", adUnitId.typeOf(), null),
                EventParam.of("context", placement),
                EventParam.of("result", if (showRemoveAds) "removeAds" else "standard")
            )
        )
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        logger.log(
            AnalyticsEvent(
                "NativeAdsClosed",
                EventParam.create("type", adUnitId.typeOf(), null),
                EventParam.of("context", placement),
                EventParam.of("result", if (showRemoveAds) "removeAds" else "standard")
            )
        )
    }
}
