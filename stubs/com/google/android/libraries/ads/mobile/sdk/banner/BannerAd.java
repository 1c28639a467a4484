// Stand-in for Google's Next-Gen Mobile Ads SDK: banner ad. A load always ends with no fill.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public abstract class BannerAd {
    private BannerAd() {
    }

    public static void load(BannerAdRequest adRequest, AdLoadCallback<BannerAd> adLoadCallback) {
        // No ad to serve: the callback hears no fill, posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> adLoadCallback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract View getView(Activity activity);

    public abstract void destroy();
}
