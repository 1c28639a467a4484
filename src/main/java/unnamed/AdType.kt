package unnamed

/**
 * Kind of ad, as reported with ad revenue.
 */
enum class AdType(@JvmField val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    APP_OPEN("app_open"),
    NATIVE("native"),
    REWARDED("rewarded"),
}
