/*
 * Bridges Facebook banner callbacks to the shared banner listener base. Each SDK event is logged
 * and forwarded to the matching base-class method, and errors are turned into a failure message by
 * FacebookAdWrapper.
 */
package com.zenrolio.foundation.advertising.facebook;

import c9.LogCore;
import c9.Logger;
import c9.LoggerFactory;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements AdListener
{
	private final static Logger log = LoggerFactory.a("FacebookAdListenerAdapter");	

	@Override
	public void onAdClicked(Ad ad) 
	{
		LogCore core = log.a;
		if (core.b)
			core.c("DEBUG", "onAdClicked");
		onAdClicked();
		// A click is also reported as an expansion, with a null argument.
		onAdExpanded(null);
	}

	@Override
	public void onAdLoaded(Ad ad) 
	{
		LogCore core = log.a;
		if (core.b)
			core.c("DEBUG", "onAdLoaded");
		onReceivedAd();
	}

	@Override
	public void onError(Ad ad, AdError error) 
	{
		// Logged without the core.b check that the other callbacks make first.
		log.a("onError. Error: " + error.getErrorCode() + " - " + error.getErrorMessage());
		onAdFailure(FacebookAdWrapper.formatFailureMessage(error));
	}

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
