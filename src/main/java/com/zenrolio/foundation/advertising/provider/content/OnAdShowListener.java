package com.zenrolio.foundation.advertising.provider.content;

/**
 * Hears how showing an ad went: displayed, dismissed, or an error instead.
 */
public interface OnAdShowListener {
    void onDismiss(AdInfo adInfo);

    void onDisplay(AdInfo adInfo);

    void onError(String error, AdInfo adInfo);
}
