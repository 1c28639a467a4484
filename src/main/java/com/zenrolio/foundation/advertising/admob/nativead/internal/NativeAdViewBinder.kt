package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.content.Context
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * Interface for implementing classes which responsible for binding the [NativeAd] with the actual [NativeAdView].
 */
internal interface NativeAdViewBinder {
    /**
     * Implementations build one NativeAdView per call for the given ad, with adViewConfig choosing
     * the layout type and primary color.
     */
    fun bind(
        context: Context,
        nativeAd: NativeAd,
        adViewConfig: NativeAdViewConfig,
    ): NativeAdView
}
