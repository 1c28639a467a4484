/*
 * Gives the base bid configuration logic access to a MoPub interstitial's keywords and local
 * extras through the base's Adapter interface. The wrapper calls configureMoPubView during load,
 * after setting targeting keywords and before requesting the ad.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.util.Pair;

import logging.Logger;

import com.mopub.mobileads.MoPubInterstitial;

import java.util.Collection;
import java.util.Map;

public abstract class MoPubInterstitialBidConfigurationHelper extends MoPubBidConfigurationHelper {

  public MoPubInterstitialBidConfigurationHelper(Logger log) {
    super(log);
  }

  public static Collection<Pair<String, String>> parseKeywords(String keywords) {
    return MoPubBidConfigurationHelper.parseKeywords(keywords);
  }

  public void configureMoPubView(final MoPubInterstitial moPubInterstitial) {
    // Each adapter method reads or writes the live interstitial, so changes made by configure land
    // on the ad that is loaded next.
    configure(new Adapter() {
      public String getKeywords() {
        return moPubInterstitial.getKeywords();
      }

      public Map<String, Object> getLocalExtras() {
        return moPubInterstitial.getLocalExtras();
      }

      public void setKeywords(String keywords) {
        moPubInterstitial.setKeywords(keywords);
      }

      public void setLocalExtras(Map<String, Object> extras) {
        moPubInterstitial.setLocalExtras(extras);
      }
    });
  }
}
