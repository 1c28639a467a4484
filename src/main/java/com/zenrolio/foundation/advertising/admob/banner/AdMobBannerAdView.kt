/*
 * start() makes the first request. Each load or failure then reschedules refreshRunnable on a
 * main-looper handler, and pause, resume, visibility changes and destroy cancel or reschedule it
 * through scheduleRefresh. A newly loaded ad replaces the previous one in the frame and destroys
 * it. SDK callbacks are posted to the handler, so they change fields and views on the main thread.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider.getAdapterName
import kotlin.time.Duration
import unnamed.BannerAdView
import unnamed.IBannerAdView

/**
 * Loads AdMob banners of one ad unit into its own frame. With autoRefresh a new banner is requested
 * refresh after each load or failure, only while the host is resumed and the banner visible.
 */
class AdMobBannerAdView(
    private val activity: Activity,
    private val adUnitId: String,
    private val autoRefresh: Boolean,
    private val width: Int,
    private val collapsiblePlacement: AdMobBannerAdConfiguration.CollapsiblePlacement,
    private val refresh: Duration,
) : IBannerAdView {

    /**
     * This is the view the host places; banners are swapped inside it while it keeps its place in
     * the layout.
     */
    private val frame = FrameLayout(activity)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so that removeCallbacks can cancel the pending refresh.
     */
    private val refreshRunnable = Runnable { load() }
    private var listener: BannerAdView.Listener? = null
    private var placement: String? = null
    private var bannerAd: BannerAd? = null
    private var started = false
    /**
     * True from the request until its callback. It blocks a second request and stops
     * scheduleRefresh from timing a refresh while one is in flight.
     */
    private var loading = false
    private var paused = false
    private var visible = true
    private var destroyed = false

    override val view: View
        get() = frame

    override fun setListener(listener: BannerAdView.Listener?) {
        this.listener = listener
    }

    override fun start() {
        // A repeated start, or a start after destroy, makes no request.
        if (started || destroyed) return
        started = true
        load()
    }

    override fun pause() {
        paused = true
        handler.removeCallbacks(refreshRunnable)
    }

    override fun resume() {
        paused = false
        // scheduleRefresh restarts the full interval, and it schedules nothing before start().
        scheduleRefresh()
    }

    override fun destroy() {
        // This is set first, so a load still in flight destroys its ad on arrival instead of
        // showing it.
        destroyed = true
        handler.removeCallbacks(refreshRunnable)
        bannerAd?.destroy()
        bannerAd = null
        frame.removeAllViews()
    }

    override fun notifyVisibilityChanged(visible: Boolean) {
        this.visible = visible
        if (visible) {
            scheduleRefresh()
        } else {
            handler.removeCallbacks(refreshRunnable)
        }
    }

    override fun setPlacement(placement: String?) {
        this.placement = placement
    }

    private fun load() {
        // A refresh that fires while a request is pending, or after destroy, stops here.
        if (destroyed || loading) return
        loading = true
        Log.i(TAG, "Requesting banner $adUnitId")
        val builder = BannerAdRequest.Builder(adUnitId, adSize(activity, width))
        // Only the first request asks for a collapsible banner; refreshes ask for plain ones.
        if (collapsiblePlacement != AdMobBannerAdConfiguration.CollapsiblePlacement.NONE && bannerAd == null) {
            builder.setGoogleExtrasBundle(Bundle().apply { putString("collapsible", collapsiblePlacement.name.lowercase()) })
        }
        val request = builder.build()
        BannerAd.load(request, object : AdLoadCallback<BannerAd> {
            override fun onAdLoaded(ad: BannerAd) {
                // Posting runs the update on the main looper, where the frame may be changed.
                handler.post {
                    loading = false
                    if (destroyed) {
                        ad.destroy()
                        return@post
                    }
                    // The old banner is destroyed only once its replacement has arrived. A failed
                    // refresh keeps the old one on screen.
                    bannerAd?.destroy()
                    bannerAd = ad
                    frame.removeAllViews()
                    frame.addView(ad.getView(activity))
                    listener?.onAdLoaded(ad.getResponseInfo().getAdapterName())
                    scheduleRefresh()
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                handler.post {
                    loading = false
                    Log.i(TAG, "Banner $adUnitId failed to load: $adError")
                    if (destroyed) return@post
                    // A failure has no response to read an adapter name from, so the fixed name is
                    // reported.
                    listener?.onAdLoadFailed(ADAPTER_NAME)
                    scheduleRefresh()
                }
            }
        })
    }

    private fun scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable)
        // Example: with autoRefresh on, started, idle, resumed and visible, a refresh is posted
        // after 30000 ms for the default 30 seconds. If any condition is false, nothing stays
        // pending, because the earlier post was removed above.
        if (autoRefresh && started && !loading && !paused && visible && !destroyed) {
            handler.postDelayed(refreshRunnable, refresh.inWholeMilliseconds)
        }
    }

    companion object {
        private const val ADAPTER_NAME = "AdMobAdapter"
        private const val TAG = "AdMobBannerAdView"

        /**
         * Anchored adaptive size for a width in pixels; before the container is measured (width 0)
         * the screen width is used.
         */
        fun adSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            val widthPixels = if (width > 0) width else metrics.widthPixels
            // Example: width 0 on a 1080-pixel screen at density 2.75 gives 1080 / 2.75 = 392.7,
            // which truncates to 392 dp.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPixels / metrics.density).toInt())
        }
    }
}
