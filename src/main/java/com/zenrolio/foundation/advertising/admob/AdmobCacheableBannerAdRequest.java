/*
 * Wraps one AdMob banner as a cacheable request. create builds the view wrapper and attaches a
 * listener adapter to its view, start triggers loading, and listeners added through addListener
 * hear the outcome. handleReceivedAd hands the wrapped view to the cache's handler, and destroy
 * releases the wrapper.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.google.android.gms.ads.AdSize;

import advertising.cache.BannerAdListener;
import advertising.cache.BannerAdRequest;

public class AdmobCacheableBannerAdRequest implements BannerAdRequest {

	private final AdMobAdWrapper adWrapper;
	private final AdmobAdListenerAdapter adListenerAdapter;

	private AdmobCacheableBannerAdRequest(AdMobAdWrapper adWrapper, AdmobAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	public static BannerAdRequest create(Context context, String adUnitId, AdSize adSize) {
		AdMobAdWrapper adWrapper = new AdMobAdWrapper(context, adUnitId, adSize);
		// Attaching here, before start calls loadAd, lets the adapter see every callback of that
		// load.
		AdmobAdListenerAdapter adListenerAdapter = new AdmobAdListenerAdapter(adWrapper.getView());
		return new AdmobCacheableBannerAdRequest(adWrapper, adListenerAdapter);
	}

	@Override
	public void addListener(IBannerAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public void handleReceivedAd(BannerAdListener handler) {
		handler.onReceivedAd(adWrapper.getView());
	}

	@Override
	public void start() {
		adWrapper.loadAd();
	}
}
