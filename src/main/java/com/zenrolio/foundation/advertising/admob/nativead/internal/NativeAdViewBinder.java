/*
 * Declares one operation that builds a NativeAdView for a loaded NativeAd from the given Context
 * and NativeAdViewConfig, and returns that view.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdViewBinder {
    NativeAdView bind(
            Context context,
            NativeAd nativeAd,
            NativeAdViewConfig config);
}
