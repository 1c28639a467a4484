/*
 * AdsDispatcher notifies this each time its live ad unit finishes loading.
 */
package com.zenrolio.foundation.advertising.provider.content;

public interface IAdLoadedListener {

    void onAdLoaded();
}
