/*
 * Contract for interstitial ads: start with an activity and its configurations, show one
 * configuration with a listener, then stop.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import ads.config.InterstitialAdActivity;

import listeners.InterstitialAdListener;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;

public interface InterstitialAds {
    void start(final InterstitialAdActivity context, final InterstitialAdConfiguration... configurations);

    void show3(final AdMobInterstitialAdConfiguration configuration, final InterstitialAdListener listener);

    void stop();
}
