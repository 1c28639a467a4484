/*
 * Holds the AdMob interstitial settings (ad unit id, poststitial flag, interval and timeout) in
 * the shared interstitial configuration base. It builds AdMob ad units on demand. The shorter
 * constructors route through the mask constructor, which fills in the defaults 60 for interval and
 * 3000 for timeout.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AdMobInterstitialAdConfiguration extends InterstitialAdConfiguration {
    // Uses the default for each argument whose bit is set in defaultsMask.
    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial, int interval, int timeout, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 covers interval and bit 8 covers timeout, for example mask 12 gives interval 60
        // and timeout 3000. The ad unit id and the poststitial flag have no default.
        this(adUnitId, isPoststitial, (defaultsMask & 4) != 0 ? 60 : interval, (defaultsMask & 8) != 0 ? 3000 : timeout);
    }

    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial, int interval, int timeout) {
        super(adUnitId, isPoststitial, interval, timeout);
    }

    @Override
    public InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext adExecutionContext) {
        // The anonymous subclass reads the id from this configuration each time it is asked, so
        // each unit reports the id this configuration currently returns.
        return new AdMobInterstitialAdUnit(activity, adExecutionContext, isPoststitial()) {
            @Override
            public String getAdUnitId() {
                return AdMobInterstitialAdConfiguration.this.getAdUnitId();
            }
        };
    }

    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial, int interval) {
        // Mask 8 replaces the placeholder 0 with a timeout of 3000 and keeps the given interval.
        this(adUnitId, isPoststitial, interval, 0, 8, null);
    }

    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial) {
        // Mask 12 replaces both placeholder zeros, giving interval 60 and timeout 3000.
        this(adUnitId, isPoststitial, 0, 0, 12, null);
    }
}
