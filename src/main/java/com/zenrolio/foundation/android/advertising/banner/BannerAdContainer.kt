/*
 * Hosts a banner ad from a BannerProvider, with a LanviTec view from the configuration drawn
 * underneath as the content shown before a banner loads or after a load fails. refresh() waits for
 * window attachment and the view-tree lifecycle, then addBannerView creates the banner hidden and
 * starts it. The banner's onAdLoaded reaches loadBanner, which keeps LanviTec up for at least four
 * seconds, reveals the banner and logs load analytics. Display analytics are logged at once if the
 * container is visible; otherwise they are deferred to onVisibilityChanged. The companion's fields
 * are shared by every instance in the process.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.zenrolio.flashlight.R
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import unnamed.AdFeatureFlags
import unnamed.AdStatus
import unnamed.AdStatusView
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParam
import unnamed.BannerAdView
import unnamed.BannerLayoutOptions
import unnamed.BannerLoadListener
import unnamed.BannerPosition
import unnamed.BannerProvider
import unnamed.Clock
import unnamed.LanviTecConfiguration
import unnamed.LanviTecDefaults
import unnamed.LanviTecView
import unnamed.DisplayEventParams
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.LoadEventParams
import androidx.lifecycle.Lifecycle as ObservableSource
import unnamed.createAnalyticsEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.runWhenCreated

class BannerAdContainer @JvmOverloads constructor(
    private val activity: Activity,
    context: Context = activity,
    private val bannerProvider: BannerProvider,
    private val lanviTecProvider: LanviTecConfiguration = LanviTecDefaults.provide(),
    private val layoutOptions: BannerLayoutOptions = BannerLayoutOptions()
) : FrameLayout(activity) {

    /**
     * Set from the view-tree owner on attach and cleared on detach, so banner creation before
     * attachment must wait for an attach callback.
     */
    private var lifecycle: ObservableSource? = null
    private var lanviTecView: LanviTecView? = null
    private var bannerView: BannerAdView? = null
    /**
     * Marks when the current LanviTec view was added; loadBanner measures the four-second minimum
     * from here.
     */
    private var lanviTecTimestamp: TimeSource.Monotonic.ValueTimeMark? = null
    private val lanviTecDelay = 4.seconds
    private var placeholderView: View? = null
    private var loadListener: BannerLoadListener? = null
    private var handler: Handler? = null
    private var darkTheme = false
    /**
     * Set when a banner loads while this view is not VISIBLE, so the display event can be sent
     * once it becomes visible.
     */
    private var pendingShow = false
    private var pendingPlacement: String? = null
    private var statusView: AdStatusView? = null
    private var placement: String? = null // added to the display analytics event

    /**
     * Load success goes through loadBanner before the external listener is told; a failure reports
     * a generic Exception and brings back LanviTec if none is showing.
     */
    private val bannerListener: BannerAdView.Listener = object : BannerAdView.Listener {
        override fun onAdLoaded(placement: String) {
            loadBanner(placement)
            loadListener?.onAdLoaded()
        }

        override fun onAdLoadFailed(placement: String) {
            loadListener?.onAdLoadFailed(Exception())
            // With postponement on, LanviTec appears only through refresh(), not on failure.
            if (!lanviTecProvider.postponeLanviTecAdShowing()) {
                if (lanviTecView == null) {
                    showLanviTec()
                }
            }
        }

        override fun onAdShown() = Unit
        override fun onAdClicked() = Unit
        override fun onAdImpression() = Unit
    }

    /**
     * Each run calls showLanviTec, which reposts this runnable while both status flags hold, so it
     * repeats every 3000 ms until onDetachedFromWindow clears the handler.
     */
    private val lanviTecRunnable = Runnable {
        showLanviTec()
    }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        override fun onResume(lifecycleOwner: LifecycleOwner) {
            bannerView?.resume()
        }

        override fun onPause(lifecycleOwner: LifecycleOwner) {
            bannerView?.pause()
            // appPaused lives in the companion, so a pause here also stops reportDisplay from
            // logging the first-load-time event in any instance.
            appPaused = true
        }
    }

    init {
        val nightModeFlags = context.resources.configuration.uiMode
        // Dark theme is read from uiMode once here. Later changes come through
        // setLanviTecViewDarkTheme.
        darkTheme = nightModeFlags and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        setBackgroundColor(layoutOptions.backgroundColor)

        // For example, an offset of 2 with Bottom position gives a 2-pixel full-width strip at the
        // bottom edge.
        val separatorHeight = layoutOptions.offset
        if (separatorHeight > 0) {
            val separatorView = View(context)
            separatorView.setBackgroundColor(layoutOptions.separatorColor)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight)
            layoutParams.gravity = when (layoutOptions.position) {
                BannerPosition.Top -> Gravity.TOP
                BannerPosition.Bottom -> Gravity.BOTTOM
            }

            addView(separatorView, layoutParams)
        }

        // Added after the separator so it overlays everything at full size.
        if (AdFeatureFlags.isStatusViewEnabled) {
            statusView = AdStatusView(context)
            addView(  statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Without postponement, LanviTec is visible from construction until a banner replaces it.
        if (!lanviTecProvider.postponeLanviTecAdShowing()) {
            showLanviTec()
        }
    }

    /**
     * The new view goes in at index 0 so it draws beneath the separator and the banner, with a
     * margin that keeps the separator strip uncovered; each call also restarts the four-second
     * minimum. If createView returns null, the previous view has already been removed and
     * lanviTecView ends up null.
     */
    fun showLanviTec() {
        lanviTecView?.let { removeView( it.view) }
        var cpView = lanviTecProvider.createView(activity, context, this, darkTheme)
        if (cpView != null) {
            val cpLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            val separatorHeight = layoutOptions.offset
            when (layoutOptions.position) {
                BannerPosition.Top -> cpLayoutParams.topMargin = separatorHeight
                BannerPosition.Bottom -> cpLayoutParams.bottomMargin = separatorHeight
            }
            addView(cpView.view, 0, cpLayoutParams)
            cpView.view.startAnimation(
                AnimationUtils.loadAnimation(
                    getContext(),
                    R.anim.cross_promo_fade_in
                )
            )
            statusView?.setStatus(AdStatus.SHOWING, "LanviTec")
            lanviTecTimestamp = TimeSource.Monotonic.markNow()
        } else {
            cpView = null
        }
        lanviTecView = cpView
        if (AdFeatureFlags.isStatusViewEnabled) {
            if (AdFeatureFlags.lanviTecDelayEnabled) {
                handler = handler ?: Handler(Looper.getMainLooper())
                handler?.removeCallbacks(lanviTecRunnable)
                handler?.postDelayed(lanviTecRunnable, 3000L)
            }
        }
    }

    /**
     * The old banner's listener is cleared before destroy so its callbacks can no longer reach
     * this container. The new banner is sized from measuredWidth, which is 0 until this view has
     * been measured.
     */
    fun addBannerView() {
        bannerView?.let { previous ->
            previous.setListener(null)
            previous.destroy()
            removeView(previous.view)
        }
        bannerView = bannerProvider.createBannerAdView(
            activity,
            context,
            measuredWidth
        )
        bannerView?.let { bannerAd ->
            bannerAd.setListener(bannerListener)
            val view = bannerAd.view
            // Stays hidden until loadBanner reveals it, leaving LanviTec visible beneath
            // meanwhile.
            view.visibility = INVISIBLE

            val adHeight = bannerProvider.getAdHeight(context, measuredWidth)
            val lp = LayoutParams(LayoutParams.MATCH_PARENT, adHeight)
            // Container height is adHeight plus offset, so with adHeight 50 and offset 2: Top puts
            // the separator at 0–2 and the banner at 2–52; Bottom puts the banner at 0–50 and the
            // separator at 50–52.
            lp.gravity = Gravity.TOP
            when (layoutOptions.position) {
                BannerPosition.Top -> lp.topMargin = layoutOptions.offset
                BannerPosition.Bottom -> lp.bottomMargin = layoutOptions.offset
            }
            addView(view, lp)

            bannerAd.start()
            bannerAd.notifyVisibilityChanged(visibility == VISIBLE)

            // Keeps the status overlay above the banner just added.
            statusView?.bringToFront()
        }
    }

    /**
     * For example, if LanviTec has been shown for 1.5 s, this reposts itself after 2500 ms and
     * returns; on the retry, at 4 s or more, LanviTec is removed and the banner shown.
     */
    private fun loadBanner(placement: String) {
        if (lanviTecView != null) {
            val timestamp = lanviTecTimestamp
            if (timestamp != null) {
                val elapsed = timestamp.elapsedNow()
                // Keep the cross-promo on screen for at least lanviTecDelay before replacing it
                if (elapsed < lanviTecDelay) {
                    postDelayed({ loadBanner(placement) }, (lanviTecDelay - elapsed).inWholeMilliseconds)
                    statusView?.setStatus(AdStatus.SHOWING, "LanviTec, delayed $placement")
                    return
                }
                removeView(lanviTecView!!.view)
                lanviTecView = null
            }
        }

        val view = bannerView?.view
        if (view != null && view.visibility != VISIBLE) {
            view.visibility = VISIBLE
        }

        val currentTime = System.currentTimeMillis()
        // lastLoadTime is process-wide, so this is 0 for the first load in the process, otherwise
        // milliseconds since any container's last load (previous at 10000, now 40000 gives 30000).
        val lastLoadTimeDelta = if (lastLoadTime != 0L) currentTime - lastLoadTime else 0L
        lastLoadTime = System.currentTimeMillis()

        val event = createAnalyticsEvent(
            "BannerAdsLoad",
            LoadEventParams(placement, bannerProvider.id, lastLoadTimeDelta)
        )
        Analytics.logger.logEvent(event)

        // Checks only this view's own visibility flag; a hidden container defers the display
        // event.
        if (visibility == VISIBLE) {
            reportDisplay(placement)
        } else {
            pendingShow = true
            pendingPlacement = placement
        }
    }

    /**
     * The display event carries both the load placement from the ad and the container placement
     * from setPlacement. appPaused also guards the first-load-time event: once it is true, from a
     * pause or an earlier display, that event is not logged again, and this class never sets it
     * back to false.
     */
    private fun reportDisplay(placement: String) {
        val id = bannerProvider.id
        val event = createAnalyticsEvent(
                "BannerAdsDisplay",
                DisplayEventParams(bannerProvider.adRefreshIntervalSeconds, placement, id, this.placement)
        )
        val analytics = Analytics.logger
        analytics.logEvent(event)

        if (!appPaused) {
            appPaused = true
            // Milliseconds since the companion's firstLoadStartTime, which this class never
            // writes.
            val time = System.currentTimeMillis() - firstLoadStartTime
            toEvent(time, analytics)
        }
        statusView?.setStatus(AdStatus.SHOWING, placement)
    }

    /**
     * Only the current banner receives this; a banner created later by addBannerView is not given
     * it here.
     */
    fun setPlacement(placement: String?) {
        this.placement = placement
        bannerView?.setPlacement( placement)
    }

    fun setBannerLoadListener(listener: BannerLoadListener?) {
        loadListener = listener
    }

    /**
     * With postponement on, this is where LanviTec first appears. Banner creation goes through
     * lifecycle.runWhenCreated, so if no view-tree lifecycle owner was found, no banner is
     * created.
     */
    fun refresh() {
        if (lanviTecProvider.postponeLanviTecAdShowing()) {
            showLanviTec()
        }
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // One-shot: later re-attachments must not add banners again.
                    // onAttachedToWindow runs before attach listeners, so lifecycle is already set
                    // here.
                    view.removeOnAttachStateChangeListener(this)
                    lifecycle?.runWhenCreated { addBannerView() }
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            })
            return
        }

        lifecycle?.runWhenCreated { addBannerView() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the observer to an already-resumed lifecycle dispatches onResume right away, so
        // the banner's pause and resume follow the host from now on.
        lifecycle = findViewTreeLifecycleOwner()?.let {
            it.lifecycle
        }
        lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        lanviTecView = null
        placeholderView = null
        bannerView?.setListener(null)
        bannerView?.destroy()
        bannerView = null
        // Stops the repeating LanviTec runnable; the banner was destroyed above with its listener
        // detached first.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Height is forced to exactly ad height plus offset whatever the parent allows, e.g. width
     * 1080, ad height 150, offset 3 gives 153.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = bannerProvider.getAdHeight(context, width) + layoutOptions.offset
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Ancestors' visibility changes also arrive here; only this view's own change is
        // forwarded.
        if (changedView === this) {
            bannerView?.notifyVisibilityChanged(visibility == VISIBLE)
            if (visibility == VISIBLE && pendingShow) {
                // A missing placement is reported as an empty string.
                reportDisplay(pendingPlacement ?: "")
                pendingShow = false
                pendingPlacement = null  // Reset pendingPlacement after showing
            }
        }
    }

    /**
     * The stored flag is used by the next showLanviTec; the current view is updated in place.
     */
    fun setLanviTecViewDarkTheme(darkTheme: Boolean) {
        this.darkTheme = darkTheme
        val view: LanviTecView? = lanviTecView
        view?.setDarkTheme(darkTheme)
    }

    /**
     * Logs the elapsed time both as Clock's formatted range and as raw milliseconds, along with
     * the companion's enabled flag.
     */
    private fun toEvent(
        timeFirstLoad: Long,
        analytics: Analytics
    ) {
        val logEns = arrayOf(
            AnalyticsParam.string("timeRange", Clock.formatTimeRange(timeFirstLoad)),
            AnalyticsParam.longValue(timeFirstLoad, "time"),
            AnalyticsParam.bool("enabled", enabled)
        )
        val event = AnalyticsEvent(
            "FirstBannerAdsLoadTime",
           *logEns
        )
        analytics.logEvent(event)
    }

    /**
     * Process-wide state shared by every container, used for the time between loads and the
     * once-only first-load event.
     */
    companion object {
        var appPaused = false
        var firstLoadStartTime:Long = 0
        var previousLoadTime:Long = 0
        var lastLoadTime : Long = 0
        var enabled: Boolean = false
    }
}
