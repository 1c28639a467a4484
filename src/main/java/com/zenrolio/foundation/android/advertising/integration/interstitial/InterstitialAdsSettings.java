/*
 * Exposes one shared IndexedCallback instance as the interface-level default.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import callbacks.IndexedCallback;

public interface InterstitialAdsSettings {
    
    IndexedCallback DEFAULT = new IndexedCallback(18);
}
