/*
 * An InlineAdView that prepares and runs Millennial banner requests. The constructor pushes user
 * targeting into the global SDK state, maps the requested q size onto a Millennial AdSize, and
 * builds request metadata once. getAd sets the site id and sends a request. Every listener is
 * wrapped so that SDK callbacks are replayed on the UI thread through the IAdExecutionContext.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import c.b.c.h.q;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.i.d.b_2;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InlineAd.AdSize;
import com.millennialmedia.InlineAd.InlineAdMetadata;
import com.millennialmedia.InlineAd.InlineListener;

import j.d_2;

@SuppressWarnings("UnusedDeclaration")
@SuppressLint("ViewConstructor")
public class MillennialAdWrapper extends InlineAdView
{
    /**
     * An inner class so that it can reach adExecutionContext and the view's own setBackgroundColor
     * and requestLayout. Each callback captures its arguments and forwards them unchanged from a
     * block scheduled on the UI thread.
     */
    private class RequestListenerWrapper implements InlineListener
    {
        private final InlineListener inlineListener;

        public RequestListenerWrapper(InlineListener inlineListener)
        {
            this.inlineListener = inlineListener;
        }

        private void scheduleOnUiThread(d_2 block)
        {
            adExecutionContext.scheduleOnUiThread(block);
        }

        @Override
        public void onAdLeftApplication(final InlineAd inlineAd)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onAdLeftApplication(inlineAd);
                }
            });
        }

        @Override
        public void onClicked(final InlineAd inlineAd)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onClicked(inlineAd);
                }
            });
        }

        @Override
        public void onCollapsed(final InlineAd inlineAd)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onCollapsed(inlineAd);
                }
            });
        }

        @Override
        public void onExpanded(final InlineAd inlineAd)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onExpanded(inlineAd);
                }
            });
        }

        @Override
        public void onRequestFailed(final InlineAd inlineAd, final InlineAd.InlineErrorStatus inlineErrorStatus)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onRequestFailed(inlineAd, inlineErrorStatus);
                }
            });
        }

        @Override
        public void onRequestSucceeded(final InlineAd inlineAd)
        {
            // Clears the background and requests a layout before the forwarded listener sees
            // success, so the ad view is shown before the listener acts on it.
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    // Make sure the view is displayed
                    setBackgroundColor(Color.TRANSPARENT);
                    requestLayout();
                    inlineListener.onRequestSucceeded(inlineAd);
                }
            });
        }

        @Override
        public void onResize(final InlineAd inlineAd, final int width, final int height)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onResize(inlineAd, width, height);
                }
            });
        }

        @Override
        public void onResized(final InlineAd inlineAd, final int width, final int height, final boolean toOriginalSize)
        {
            scheduleOnUiThread(new d_2()
            {
                @Override
                public void Invoke()
                {
                    inlineListener.onResized(inlineAd, width, height, toOriginalSize);
                }
            });
        }
    }

    /**
     * Used as the provider name when asking the targeting information whether location may be
     * used, whenever the six-argument constructor runs.
     */
    public static final String PROVIDER_NAME = "MillennialLocationTest";
    private final IAdExecutionContext adExecutionContext;
    private final InlineAdMetadata inlineAdMetadata;
    private final String siteId;

    protected MillennialAdWrapper(Context context, IAdExecutionContext adExecutionContext, String siteId,
                                  String adUnitId, q adSize, IUserTargetingInformation userTargetingInformation)
    {
        this(context, adExecutionContext, siteId, adUnitId, adSize, userTargetingInformation, PROVIDER_NAME);
    }

    /**
     * Location and gender go into the global SDK state, so the last wrapper constructed sets them
     * for every Millennial ad. Both calls are logged and ignored while MMSDK is uninitialized.
     */
    public static void configureUserTargetingInformation(IUserTargetingInformation userTargetingData, String providerName)
    {
        boolean allowLocation = userTargetingData.allowLocationForProvider(providerName);
        MMSDKHelper.setLocationEnabled(allowLocation);
        MMSDKHelper.setGender(userTargetingData.getGender());
    }

    public static MillennialAdWrapper create(Context context, IAdExecutionContext adExecutionContext, String siteId,
                                             String parameter, q adSize, IUserTargetingInformation userTargetingInformation)
    {
        return new MillennialAdWrapper(context, adExecutionContext, siteId, parameter, adSize, userTargetingInformation);
    }

    /**
     * Combines the current SDK location and gender flags through b_2.b. It reads global state
     * only, so the value can change after another wrapper is constructed.
     */
    public static String getEffectiveSearchModifier()
    {
        return b_2.b(MMSDKHelper.isLocationEnabled(), MMSDKHelper.isGenderSet());
    }

    public void destroy()
    {
    }

    /**
     * The site id is global in the SDK, so it is set again before each request to match this
     * wrapper.
     */
    public void getAd()
    {
        MMSDKHelper.setSiteId(siteId);
        request(inlineAdMetadata);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public String getSearchModifier()
    {
        return getEffectiveSearchModifier();
    }

    @Override
    public void setListener(InlineListener listener)
    {
        // The base class stores the wrapper, not the given listener. As a result, failures built
        // by failAdLoad are also delivered on the UI thread.
        super.setListener(new RequestListenerWrapper(listener));
    }

    protected MillennialAdWrapper(Context context, IAdExecutionContext adExecutionContext, String siteId, String adUnitId,
                                  q adSize, IUserTargetingInformation userTargetingInformation, String providerName)
    {
        // Creates the InlineAd with adUnitId as its placement id. A creation failure throws before
        // any targeting is applied.
        super(context, adUnitId);

        this.adExecutionContext = adExecutionContext;
        this.siteId = siteId;

        configureUserTargetingInformation(userTargetingInformation, providerName);

        // Sizes are checked with adSize.c in order: ADSIZE_728x90 selects LEADERBOARD,
        // ADSIZE_468x60 and ADSIZE_600x90 both select FULL_BANNER, and any other size, such as
        // 320x50, stays BANNER.
        AdSize rcAdSize = InlineAd.AdSize.BANNER;
        if (adSize.c(AdUnitConfiguration.ADSIZE_728x90))
        {
            rcAdSize = AdSize.LEADERBOARD;
        }
        else if (adSize.c(AdUnitConfiguration.ADSIZE_468x60))
        {
          rcAdSize = AdSize.FULL_BANNER;
        }
        else if(adSize.c(AdUnitConfiguration.ADSIZE_600x90))
        {
          rcAdSize = AdSize.FULL_BANNER;
        }

        // The metadata is built once here and reused by every getAd call.
        inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(rcAdSize);

        b_2.l(this, adSize);
    }
}
