package unnamed

import android.app.Activity
import android.content.Context

/**
 * Supplies the banner view and its height for a BannerAdContainer.
 */
interface BannerProvider {
    val id: String

    val adRefreshIntervalSeconds: Long

    fun createBannerAdView(activity: Activity, context: Context, width: Int): IBannerAdView

    /**
     * Height in pixels of the banner for a container width in pixels.
     */
    fun getAdHeight(context: Context, width: Int): Int
}
