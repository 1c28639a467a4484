package unnamed

/**
 * Icon set of the subscription banner (see SubscriptionBanner).
 */
enum class SubscribeBannerType {
    Choice1,
    Choice2,
    Choice3,
    Choice4,
}
