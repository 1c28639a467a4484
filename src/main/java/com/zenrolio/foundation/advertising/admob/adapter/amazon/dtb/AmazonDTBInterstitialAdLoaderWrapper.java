/*
 * Sets up the Amazon SDK for an app key and builds a DTB loader sized for one interstitial slot;
 * loadAd forwards to that loader with the interstitial listener adapter as callback.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.zenrolio.foundation.android.i.d.b_2;

public class AmazonDTBInterstitialAdLoaderWrapper {
    private final DTBAdLoader adLoader;

    public AmazonDTBInterstitialAdLoaderWrapper(Context context, String appKey, String slotUUID) {
        AdRegistration.getInstance(appKey, context);
        // MRAID versions 1.0 to 3.0 are declared with a CUSTOM policy; these static SDK settings
        // are applied again by every new wrapper.
        AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

        adLoader = DTBAdLoader.Factory.createAdLoader(context);
        adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotUUID));
    }

    public String getSearchModifier() {
        return b_2.b;
    }

    public void loadAd(AmazonDTBInterstitialAdListenerAdapter listenerAdapter) {
        adLoader.loadAd(listenerAdapter);
    }
}
