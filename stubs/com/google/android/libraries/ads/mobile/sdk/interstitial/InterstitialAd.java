// Stand-in for Google's Next-Gen Mobile Ads SDK: interstitial ad. A load always ends with no fill.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public abstract class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(AdRequest adRequest, AdLoadCallback<InterstitialAd> adLoadCallback) {
        // No ad to serve: the callback hears no fill, posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> adLoadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setAdEventCallback(InterstitialAdEventCallback adEventCallback);

    public abstract void show(Activity activity);
}
