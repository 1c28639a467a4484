package com.zenrolio.foundation.advertising.admob.logging

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParam as EventParam

/**
 * Every event carries the remote config key as "context", so fetches for different keys can be
 * told apart.
 */
internal object RemoteConfigEvents {

    fun fetchError(key: String) = AnalyticsEvent(
        "AdsRemoteConfigFetchError",
        EventParam.of("context", key)
    )

    fun fetchTimeout(key: String) = AnalyticsEvent(
        "AdsRemoteConfigFetchTimeout",
        EventParam.of("context", key)
    )

    // "type" holds the last five characters of the ad unit id, or "<default>" when none is set
    fun fetchComplete(key: String, adUnitId: String?) = AnalyticsEvent(
        "AdsRemoteConfigFetchComplete",
        EventParam.of("context", key),
        EventParam.of("type", adUnitId.takeUnless { it.isNullOrBlank() }?.takeLast(5) ?: "<default>"),
    )
}
