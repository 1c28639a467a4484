package unnamed

/**
 * Look and text of the subscription banner.
 */
class SubscriptionBannerConfiguration(
    @JvmField val type: SubscribeBannerType,
    @JvmField val text: String,
    @JvmField val textColorResId: Int,
    @JvmField val backgroundResId: Int,
)
