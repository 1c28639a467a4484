/*
 * Configuration for an AppLovin MAX interstitial that builds an AppLovinInterstitialAdUnit from
 * the stored ad unit id and poststitial flag. The constructor routes the id through checkAdUnitId
 * before the superclass c_2 receives it, and createAdUnit reads it back through getAdUnitId.
 */
package com.zenrolio.foundation.advertising.applovin.interstitial;

import aj.j_2;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.c_2;

import rc.d_2;

public final class AppLovinInterstitialAdConfiguration extends c_2
{
	public AppLovinInterstitialAdConfiguration( String adUnitId, boolean isPoststitial ) {
		// checkAdUnitId runs inside the super call because nothing may come before super in a
		// constructor; it hands the id back unchanged.
		super( checkAdUnitId( adUnitId ), isPoststitial );
	}

	private static String checkAdUnitId( String str ) {
		j_2.f( str, "adUnitId" );
		return str;
	}

	@Override
	public InterstitialAdUnit createAdUnit( Activity activity, IAdExecutionContext iAdExecutionContext, d_2 bidCoordinator ) {
		j_2.f( activity, "activity" );
		j_2.f( iAdExecutionContext, "adExecutionContext" );
		j_2.f( bidCoordinator, "bidCoordinator" );
		AppLovinInterstitialAdUnit.Companion.getClass();
		String adUnitId = getAdUnitId();
		j_2.e( adUnitId, "adUnitId" );
		return new AppLovinInterstitialAdUnit( activity, iAdExecutionContext, adUnitId, isPoststitial() );
	}
}
