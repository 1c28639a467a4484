package com.zenrolio.foundation.advertising.provider.content;

/**
 * Hears that an ad has loaded and whether it is ready to be shown now.
 */
public interface AdReadyListener {
    void onAdLoaded();

    void onAdReady(boolean ready);
}
