package unnamed

/**
 * The banner view a BannerProvider creates.
 */
interface IBannerAdView : BannerAdView
