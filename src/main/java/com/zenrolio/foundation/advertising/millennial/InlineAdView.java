/*
 * Hosts a Millennial InlineAd inside a FrameLayout that is created for a placement id. request and
 * setListener pass through to that ad, and failAdLoad reports a failed request to whichever
 * listener was last set.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

@SuppressLint("ViewConstructor")
public class InlineAdView extends FrameLayout
{
    private InlineAd.InlineListener listener;
    private InlineAd mmAdView;

    public InlineAdView(Context context, String placementId)
    {
        super(context);

        try
        {
            // The ad is attached to this view as its container. An MMException is rethrown
            // unchecked, so construction fails instead of returning a view without an ad.
            mmAdView = InlineAd.createInstance(placementId, this);
        }
        catch (MMException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Builds a request failure locally instead of asking the SDK. It does nothing when no listener
     * has been set yet.
     */
    public void failAdLoad()
    {
        if (listener != null)
        {
            listener.onRequestFailed(mmAdView, new InlineAd.InlineErrorStatus(5));
        }
    }

    public void request(InlineAd.InlineAdMetadata metadata)
    {
        if (mmAdView == null)
        {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }

        mmAdView.request(metadata);
    }

    public void setListener(InlineAd.InlineListener listener)
    {
        if (mmAdView == null)
        {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }

        // The listener is kept here as well, so that failAdLoad can reach the same listener the
        // SDK calls.
        this.listener = listener;
        mmAdView.setListener(listener);
    }
}
