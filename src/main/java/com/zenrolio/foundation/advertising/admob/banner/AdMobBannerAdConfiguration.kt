package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import kotlin.time.Duration.Companion.seconds
import unnamed.BannerProvider
import unnamed.IBannerAdView

/**
 * AdMob anchored adaptive banner of one ad unit, refreshed every adRefreshIntervalSeconds when
 * autoRefresh is on.
 */
open class AdMobBannerAdConfiguration @JvmOverloads constructor(
    private val adUnitId: String,
    private val autoRefresh: Boolean = true,
    private val collapsiblePlacement: CollapsiblePlacement = CollapsiblePlacement.NONE,
    override val adRefreshIntervalSeconds: Long = 30,
) : BannerProvider {

    override val id: String
        get() = adUnitId

    override fun createBannerAdView(activity: Activity, context: Context, width: Int): IBannerAdView {
        return AdMobBannerAdView(activity, id, autoRefresh, width, collapsiblePlacement, adRefreshIntervalSeconds.seconds)
    }

    override fun getAdHeight(context: Context, width: Int): Int {
        return AdMobBannerAdView.adSize(context, width).getHeightInPixels(context)
    }

    /**
     * Edge a collapsible banner collapses towards; NONE is a plain banner.
     */
    enum class CollapsiblePlacement {
        NONE,
        TOP,
        BOTTOM,
    }
}
