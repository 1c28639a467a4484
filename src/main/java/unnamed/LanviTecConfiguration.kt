package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * What the in-house banner may show (upgrade, subscription, Black Friday banners when configured)
 * and how its view is created.
 */
interface LanviTecConfiguration {
    val subscriptionBannerConfiguration: SubscriptionBannerConfiguration?

    val upgradeBannerConfiguration: UpgradeBannerConfiguration?

    val blackFridayBannerConfiguration: LanviTecBlackFridayBannerConfiguration?

    fun postponeLanviTecAdShowing(): Boolean

    fun createView(activity: Activity, context: Context, parent: ViewGroup, isDarkTheme: Boolean): LanviTecView?
}
