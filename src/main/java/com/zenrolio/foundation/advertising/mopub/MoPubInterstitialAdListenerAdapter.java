/*
 * Turns each MoPub interstitial callback into the matching provider-neutral event of the base
 * adapter, ignoring the interstitial argument. Creating one registers it as the wrapper's external
 * listener, and a later adapter built on the same wrapper replaces it. Failures first pass the
 * MoPub error code through the shared formatter so the base receives a message string.
 */
package com.zenrolio.foundation.advertising.mopub;

import logging.LogFactory;
import logging.Logger;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements MoPubInterstitial.InterstitialAdListener {

  private static final Logger log = LogFactory.getLog("MoPubInterstitialAdListenerAdapter");

  public MoPubInterstitialAdListenerAdapter(MoPubInterstitialAdWrapper interstitialAdWrapper) {
    interstitialAdWrapper.setListener(this);
  }

  @Override
  public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
    onAdClicked();
  }

  @Override
  public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
    onAdDismissed();
  }

  @Override
  public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode moPubErrorCode) {
    // The base failure hook takes text, so the error code is rendered here before it is reported.
    String errorMessage = MoPubAdWrapper.formatFailureMessage(moPubErrorCode);
    onAdFailure(errorMessage);
  }

  @Override
  public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
    onReceivedAd();
  }

  @Override
  public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
    onAdShown();
  }

   
}
