package unnamed

/**
 * Revenue of one ad impression and where it came from.
 */
data class AdRevenueData(
    val microsValue: Long,
    val currencyCode: String,
    val adProviderType: AdProviderType,
    val adSource: String?,
    val placement: String?,
    val adUnitId: String,
    val adType: AdType,
    val networkPlacement: String?,
    val instanceName: String?,
    val instanceId: String?,
    val mediationName: String?,
    val abTestName: String?,
    val abTestVariant: String?,
) {
    companion object
}
