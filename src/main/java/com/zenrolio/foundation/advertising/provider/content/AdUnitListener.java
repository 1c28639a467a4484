package com.zenrolio.foundation.advertising.provider.content;

/**
 * Hears the life of an ad unit: loaded, displayed, dismissed, failed, reward earned.
 */
public interface AdUnitListener<T> {
    void onLoad(T adUnit);

    void onDisplay(T adUnit);

    void onDismiss(T adUnit);

    void onError(T adUnit, AdError error);

    void onUserEarnedReward(ContentAdUnit adUnit);
}
