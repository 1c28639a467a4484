/*
 * Owns one Facebook AdView with its requested SDK size, sizes it into its container and loads it
 * with a stored listener. The listener must be set before loadAd, because it is read only there. A
 * static flag makes the FacebookAdProvider test-device setup run once, before the first banner or
 * interstitial wrapper is made.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import i9.Dimensions;

import t8.AdSizer;

public class FacebookAdWrapper 
{
    /**
     * Shared with FacebookInterstitialAdWrapper through ensureInitialized, so whichever wrapper is
     * created first triggers the setup.
     */
    private static boolean initialized;
    private final AdView adView;
	private final AdSizer sizer;
	private final AdSize adSize;
	private AdListener adListener;

	private FacebookAdWrapper(Context context, String placementId, AdSize adSize)
	{
		adView = new AdView(context, placementId, adSize);
		this.adSize = adSize;
		this.sizer = new AdSizer(adView.getContext());
	}

	public static FacebookAdWrapper create(Context context, String placementId, AdSize adSize) {
		ensureInitialized();
		return new FacebookAdWrapper(context, placementId, adSize);
	}

    public static void ensureInitialized() {
        if (initialized) {
            return;
        }

        FacebookAdProvider.initTestDevices();
        initialized = true;
    }

	public static String formatFailureMessage(AdError error) 
	{
		return error.getErrorMessage();
	}
	
    private void setAvailableSpacePixels(Dimensions adSizeAvailablePixels) {
        // Height always comes from the SDK size, while width comes from field b of the available
        // space unless the SDK size gives its own width.
        float nativeHeight = sizer.a(adSize.getHeight());
        float nativeWidth = adSizeAvailablePixels.b;
        // A width of -1 means the ad fills the available width
        if (adSize.getWidth() != -1)
            nativeWidth = sizer.a(adSize.getWidth());
        Dimensions nativeSize = new Dimensions(nativeWidth, nativeHeight);
        View view = adView;
        int widthPixels = Dimensions.b(nativeSize.b);
        int heightPixels = Dimensions.b(nativeSize.a);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params gets new RelativeLayout params. Existing params are updated
        // and reapplied only when a dimension changed, so repeating the same size does not set
        // them again.
        if (layoutParams == null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels, heightPixels));
        } else if (layoutParams.height != heightPixels || layoutParams.width != widthPixels) {
            layoutParams.height = heightPixels;
            layoutParams.width = widthPixels;
            view.setLayoutParams(layoutParams);
        }
    }

	public static AdSize toNativeAdSize(FacebookBannerAdUnitConfiguration.AdSize configurationAdSize) 
	{
        // A null argument fails with a NullPointerException in the switch itself, and any constant
        // not listed throws UnsupportedOperationException.
        switch (configurationAdSize)
        {
            case Banner320x50:
                return AdSize.BANNER_320_50;

            case BannerHeight50:
                return AdSize.BANNER_HEIGHT_50;

            case BannerHeight90:
                return AdSize.BANNER_HEIGHT_90;

            case BannerInterstitial:
                return AdSize.INTERSTITIAL;

            default:
                throw new UnsupportedOperationException();
        }
	}
	
	public void destroy() 
	{
		adView.destroy();
	}

	@SuppressWarnings("static-method")
	public String getSearchModifier() 
	{
		return null;
	}

	public AdView getView() 
	{
		return adView;
	}

	public void loadAd() 
	{
		// The listener in the field at this moment is the one passed to this load.
		adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
	}
	
	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

    public void setAvailableSpace(Dimensions maxSize)
    {
        // Converts maxSize through sizer.b first, unlike setAvailableSpaceAuto, which passes the
        // parent's measured size directly.
        setAvailableSpacePixels(sizer.b(maxSize));
    }

    public void setAvailableSpaceAuto()
    {
        View parent = (View) adView.getParent();
        // Without a parent there is nothing to measure, so the layout params stay unchanged.
        if (parent == null)
            return;

        Dimensions adSizeAvailablePixels = new Dimensions(parent.getMeasuredWidth(),
                parent.getMeasuredHeight());
        setAvailableSpacePixels(adSizeAvailablePixels);

    }
}
