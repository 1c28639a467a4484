/*
 * Wraps a Facebook banner as an ad unit for the shared AdUnitBase. The static create builds the
 * view wrapper, attaches a new listener adapter and hands both to the base, so SDK events reach
 * the base through that adapter. Each request resizes the view to its parent before loading.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import c9.Logger;
import c9.LoggerFactory;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.facebook.ads.AdSize;

import t7.AdUnitBase;

public class FacebookAdUnit extends AdUnitBase 
{
	private final static Logger log = LoggerFactory.a("FacebookAdUnit");
	private final FacebookAdWrapper adView;

	/**
	 * Private so that construction goes through create, which wires the listener before the unit
	 * exists.
	 */
	private FacebookAdUnit(FacebookAdWrapper adView, FacebookAdListenerAdapter listenerAdapter) 
	{
		super(adView.getView(), listenerAdapter, log);
		this.adView = adView;
	}
	
	public static IAdUnit create(Context context, AdSize adSize, String placementId)
	{
		FacebookAdWrapper adView = FacebookAdWrapper.create(context, placementId, adSize);

		FacebookAdListenerAdapter listenerAdapter = new FacebookAdListenerAdapter();
		adView.setAdListener(listenerAdapter);
		return new FacebookAdUnit(adView, listenerAdapter);
	}
	
	@Override
	public void destroyAdView() 
	{
		adView.destroy();
	}

	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType() 
	{
		return FacebookBannerAdUnitConfiguration.class;
	}

	@Override
	public String getSearchModifier() 
	{
		return adView.getSearchModifier();
	}

	@Override
	public void internalRequestAd() 
	{
		// Sizing first makes the load happen with layout params that match the parent's current
		// measurement; if the view has no parent, the size is left as it is.
		adView.setAvailableSpaceAuto();
		adView.loadAd();
	}
}
