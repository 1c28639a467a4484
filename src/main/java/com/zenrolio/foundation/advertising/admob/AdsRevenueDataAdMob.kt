@file:JvmName("AdsRevenueDataAdMob")

package com.zenrolio.foundation.advertising.admob

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import unnamed.AdProviderType
import unnamed.AdRevenueData
import unnamed.AdType

/**
 * Creates Revenue Data from an AdMob ad's paid value and its response info.
 *
 * This method constructs a comprehensive [unnamed.AdRevenueData] object. Ad source and mediation details are taken
 * from the loaded ad source response info and the response extras, when they are available.
 *
 * @param valueMicros Value of the impression in micros.
 * @param currencyCode Currency code (e.g., "USD").
 * @param adUnitId The specific Ad Unit ID for this ad.
 * @param adType The type of ad (e.g., APP_OPEN).
 * @param placement Optional placement identifier.
 * @param responseInfo The response info of the loaded ad.
 * @return A populated [unnamed.AdRevenueData] object.
 */
fun AdRevenueData.Companion.fromResponse(
    valueMicros: Long,
    currencyCode: String,
    adUnitId: String,
    adType: AdType,
    placement: String? = null,
    responseInfo: ResponseInfo?,
): AdRevenueData {
    // A null responseInfo leaves every ad source and mediation field null, but the paid value,
    // currency, unit ID and type are still reported.
    val loadedResponseInfo = responseInfo?.loadedAdSourceResponseInfo

    // Mediation group and A/B test fields are read from the response extras by key; any missing
    // key leaves its field null.
    val responseExtras = responseInfo?.responseExtras
    return AdRevenueData(
        microsValue = valueMicros,
        currencyCode = currencyCode,
        adProviderType = AdProviderType.ADMOB,
        adSource = loadedResponseInfo?.name,
        placement = placement,
        adUnitId = adUnitId,
        adType = adType,
        networkPlacement = loadedResponseInfo?.id,
        instanceName = loadedResponseInfo?.instanceName,
        instanceId = loadedResponseInfo?.instanceId,
        mediationName = responseExtras?.getString("mediation_group_name"),
        abTestName = responseExtras?.getString("mediation_ab_test_name"),
        abTestVariant = responseExtras?.getString("mediation_ab_test_variant"),
    )
}
