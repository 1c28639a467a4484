/*
 * Loads one AdMob native ad per internalLoadAd call and keeps it in loadedNativeAd, where
 * isAdLoaded and getAdViewWrapper read it. Each request gets its own NativeAdsListener, which
 * receives the load result and ad events, updates the heartbeat and status, and tracks paid
 * revenue. getAdViewWrapper binds the stored ad into a template view and can wrap it with a
 * remove-ads view. It returns null until a load succeeds, and onDismiss destroys the ad, so
 * another load is needed before the next bind. The extras bundles live in the companion object and
 * are shared by every instance.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import android.os.Bundle
import android.view.View

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider.TEST_NATIVE_ID
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob
import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper
import com.zenrolio.foundation.advertising.admob.nativead.internal.TemplateNativeAdViewBinder
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest

import unnamed.AdProviders
import unnamed.AdType
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventLogger
import unnamed.AnalyticsTracker
import unnamed.EventLogger
import unnamed.FeatureFlags
import unnamed.LoggerFactory

internal abstract class AdMobNativeAdUnit(
    private val context: Context,
    private val showRemoveAds: Boolean,
    private val removeAdsText: Int
) : NativeAdUnit(log) {

    /**
     * Non-null exactly when isAdLoaded is true; only the load callback sets it and only destroyAd
     * clears it.
     */
    internal var loadedNativeAd: NativeAd? = null
    /**
     * Set on each getAdViewWrapper call and empty until the first one; the listener and revenue
     * tracking read it.
     */
    private var lastKnownPlacement: String = ""

    companion object {
        private val log = LoggerFactory.getLogger("AdMobNativeAdUnit")

        /**
         * Keyed by adapter class, so adding a bundle for the same class replaces the old one. It
         * is read at every load, so a change affects later requests only.
         */
        private val networkExtraBundles = hashMapOf<Class<out MediationExtrasReceiver>, Bundle>()

        fun addNetworkExtraBundle(clazz: Class<out MediationExtrasReceiver>, bundle: Bundle) {
            networkExtraBundles[clazz] = bundle
        }
    }

    abstract val adUnitId: String

    override val name: String
        get() = "AdMobNative, $adUnitId"

    override val isAdLoaded: Boolean
        get() = loadedNativeAd != null

    override fun internalLoadAd() {
        // Use the test ad unit when it is enabled in the feature flags
        val noMoneyAdUnitId =
            if (FeatureFlags.isEnabled() && FeatureFlags.useTestNativeAd) TEST_NATIVE_ID else adUnitId
        // The listener gets the id that was actually requested, so revenue reports carry the test
        // id when it was used.
        val nativeAdsListener = NativeAdsListener(AnalyticsEventLogger, noMoneyAdUnitId)

        nativeAdsListener.onAdRequested()
        NativeAdLoader.Companion.load(
            NativeAdRequest.Builder(noMoneyAdUnitId, listOf(NativeAd.NativeAdType.NATIVE))
                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                .apply { networkExtraBundles.forEach { (clazz, bundle) -> putAdSourceExtrasBundle(clazz, bundle) } }
                .build(),
            object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    // Keep reference to ad
                    ad.setAdEventCallback(nativeAdsListener)
                    loadedNativeAd = ad
                    nativeAdsListener.onAdLoaded()
                    // Assigned first, so isAdLoaded is already true when notifyLoaded runs.
                    notifyLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failure does not touch loadedNativeAd, so an ad stored by an earlier load
                    // stays in place.
                    nativeAdsListener.onAdFailedToLoad(error)
                }
            },
        )
        // Runs after the load call has been issued, not from a callback.
        onStatusUpdate(name, AdStatus.requesting())
    }

    override fun destroyAd() {
        // Nulls the field after destroying, so a second call does nothing.
        loadedNativeAd?.destroy()
        loadedNativeAd = null
    }

    override fun getAdViewWrapper(adViewConfig: NativeAdViewConfig): INativeAdViewWrapper? {
        // A local copy lets the null check and the bind use the same reference.
        val loadedAd = loadedNativeAd
        if (loadedAd == null) {
            AnalyticsEventLogger.logThrowable(IllegalStateException("LoadedNativeAd is null"))
            return null
        }
        val adView: View?
        lastKnownPlacement = adViewConfig.placement
        val binder = TemplateNativeAdViewBinder()
        adView = binder.bind(context, loadedAd, adViewConfig)
        // Without this subscription, onAdShown and onAdClosed are never triggered from this view.
        if (adViewConfig.shouldSubscribeToAttachStateChanges()) {
            adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Fires on every attach, so a view attached again reports another show.
                    onAdShown()
                    if (showRemoveAds) {
                        AnalyticsEventLogger.logEvent(AnalyticsEvent("NativeAdsRemoveAdShow"))
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    onAdClosed()
                }
            })
        }

        // With showRemoveAds the bound view is wrapped together with the removeAdsText resource.
        return if (showRemoveAds) {
            NativeAdViewWrapper(RemoveAdsViewWrapper.wrap(adView, removeAdsText))
        } else {
            NativeAdViewWrapper(adView)
        }
    }

    override fun onDismiss(info: AdInfo?) {
        super.onDismiss(info)
        // After a dismiss the ad is destroyed, so a new load is needed before it can be shown
        // again.
        destroyAd()
    }

    /**
     * Inner, so it can reach the unit's stored ad, placement, notify methods and status updates.
     */
    inner class NativeAdsListener(logger: EventLogger, private val adUnitId: String) :
        LoggingNativeAdsListener(logger, adUnitId, showRemoveAds) {
        /**
         * A getter, so events after a rebind report the newest placement.
         */
        override val placement: String
            get() = lastKnownPlacement

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            // Every load failure is reported as NO_FILL, whatever error the SDK returned.
            notifyFailed(AdError.NO_FILL)
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.failed())
        }

        override fun onAdClicked() {
            super.onAdClicked()
            updateHeartbeat()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            updateHeartbeat()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            updateHeartbeat()
        }

        override fun onAdImpression() {
            super.onAdImpression()
            updateHeartbeat()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.received())
        }

        override fun onAdPaid(value: AdValue) {
            super.onAdPaid(value)
            // With no stored ad, for example after destroyAd, revenue is not tracked, although the
            // base class still handles the event.
            val loadedAd = loadedNativeAd ?: return
            // The SDK value is passed in micros with its currency code, together with the
            // placement and the ad's response info.
            val revenueData =
                AdsRevenueDataAdMob.fromResponse(
                    AdProviders.ADMOB,
                    value.valueMicros,
                    value.currencyCode,
                    adUnitId,
                    AdType.NATIVE,
                    lastKnownPlacement,
                    loadedAd.responseInfo,
                )
            AnalyticsTracker.trackRevenue(revenueData)
        }
    }
}
