/*
 * A no-op InterstitialAds. start and stop do nothing, and show3 immediately reports an error, so a
 * caller waiting on the listener still gets a final callback.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import ads.config.InterstitialAdActivity;

import listeners.InterstitialAdListener;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;

public class NullInterstitialAds implements InterstitialAds {
    @Override
    public final void start(final InterstitialAdActivity interstitialAdActivity, final InterstitialAdConfiguration... array) {
    }

    @Override
    public final void show3(final AdMobInterstitialAdConfiguration adMobInterstitialAdConfiguration, final InterstitialAdListener listener) {
        // The error is sent synchronously with empty ad info, and a null listener throws here.
        listener.onError("Null InterstitialAds implementation", AdInfo.EmptyInfo);
    }

    @Override
    public final void stop() {
    }
}
