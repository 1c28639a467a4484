/*
 * Translates Millennial InterstitialAd callbacks into the shared interstitial listener base, whose
 * addListener the request uses to register listeners. Constructing the adapter wires a private
 * inner listener into the wrapper, and each SDK event is then forwarded one-to-one. Loaded, shown,
 * clicked, closed, expired and left-application map to their counterparts, and both load and show
 * failures become onAdFailure with a formatted message.
 */
package com.zenrolio.foundation.advertising.millennial;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.millennialmedia.InterstitialAd;

public class MillennialInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase {
   public MillennialInterstitialAdListenerAdapter(MillennialInterstitialAdWrapper wrapper) {
      // Registration happens in the constructor, so the adapter is live as soon as it exists. It
      // must therefore be built before the wrapper starts loading.
      wrapper.setListener(new MillennialInterstitialAdListenerAdapter.InnerAdapter());
   }

   /**
    * The class is an inner class rather than a static one, so each callback can reach the
    * enclosing adapter's protected notification methods through the outer instance.
    */
   private class InnerAdapter implements InterstitialAd.InterstitialListener {
      @Override
      public void onAdLeftApplication(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onLeaveApplication();
      }

      @Override
      public void onClicked(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onAdClicked();
      }

      @Override
      public void onClosed(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onAdDismissed();
      }

      @Override
      public void onExpired(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onAdExpired();
      }

      @Override
      public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
         // The SDK status is turned into text by the wrapper's formatter. A status with no
         // description still yields a message, ending in "(unknown)".
         MillennialInterstitialAdListenerAdapter.this.onAdFailure(MillennialInterstitialAdWrapper.formatFailureMessage(status));
      }

      @Override
      public void onLoaded(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onReceivedAd();
      }

      @Override
      public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
         // Show failures use the same formatter as load failures, so both arrive through
         // onAdFailure carrying the same message prefix.
         MillennialInterstitialAdListenerAdapter.this.onAdFailure(MillennialInterstitialAdWrapper.formatFailureMessage(status));
      }

      @Override
      public void onShown(InterstitialAd ad) {
         MillennialInterstitialAdListenerAdapter.this.onAdShown();
      }
   }
}
