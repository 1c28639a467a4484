package unnamed

/**
 * Ad network that served an ad, as reported with ad revenue.
 */
enum class AdProviderType {
    ADMOB,
}
