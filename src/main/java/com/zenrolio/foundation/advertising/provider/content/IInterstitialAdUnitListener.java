/*
 * Adds interstitial dismissal, expiry and display callbacks on top of the base ad unit listener.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public interface IInterstitialAdUnitListener extends IAdUnitListener {

    void onAdDismissed();

    void onAdExpired();

    void onAdShown();

}
