/*
 * Holds one Facebook InterstitialAd for a placement, plus a listener that is attached at load
 * time. create runs the same one-time setup as the banner wrapper before constructing.
 * requestNewAd loads the ad, show displays it and destroy releases the SDK object.
 */
package com.zenrolio.foundation.advertising.facebook;

import a9.Strings;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdWrapper
{
    private final InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    public FacebookInterstitialAdWrapper(Context context, String placementId)
    {
        interstitialAd = new InterstitialAd(context, placementId);
    }

    public static FacebookInterstitialAdWrapper create(Context context, String placementId)
    {
        FacebookAdWrapper.ensureInitialized();
        return new FacebookInterstitialAdWrapper(context, placementId);
    }

    public static String formatFailureMessage(AdError adError) {
        // The fixed prefix and the SDK message are both passed to Strings.b.
        return Strings.b("Failed to receive interstitial ad, error message:", adError.getErrorMessage());
    }

    public void destroy()
    {
        interstitialAd.destroy();
    }

    @SuppressWarnings("static-method")
    public String getSearchModifier()
    {
        return null;
    }

    public void requestNewAd()
    {
        // Passes whatever listener is set now, so setListener has to come first for this load to
        // report through it.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void setListener(InterstitialAdListener listener)
    {
        interstitialAdListener = listener;
    }

    public void show()
    {
        interstitialAd.show();
    }
}
