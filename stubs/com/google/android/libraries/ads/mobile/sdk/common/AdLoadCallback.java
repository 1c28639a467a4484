// Stand-in for Google's Next-Gen Mobile Ads SDK: result of an ad load.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {
    }

    default void onAdFailedToLoad(LoadAdError adError) {
    }
}
