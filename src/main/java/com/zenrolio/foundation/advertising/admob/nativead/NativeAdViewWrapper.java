/*
 * Holds a non-null Android View as an INativeAdViewWrapper; getAdView returns the same view that
 * the constructor received.
 */
package com.zenrolio.foundation.advertising.admob.nativead;

import android.view.View;

import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;

import checks.NullChecks;

public final class NativeAdViewWrapper implements INativeAdViewWrapper {
    private final View adView;

    public NativeAdViewWrapper(View adView) {
        NullChecks.checkNotNull(adView, "adView");
        this.adView = adView;
    }

    @Override
    public View getAdView() {
        return adView;
    }
}
