/*
 * Wraps a MaxInterstitialAd as an InterstitialAdUnit. internalLoadAd creates the MAX ad, attaches
 * a listener that turns MAX callbacks into the superclass notify calls and provider log events,
 * then starts loading. internalShowAd, isAdLoaded and destroyAd all act on that same
 * interstitialAd field, which is null until the first load and again after destroyAd. The network
 * name of the last loaded ad is kept for getMediatedAdName.
 */
package com.zenrolio.foundation.advertising.applovin.interstitial;

import aj.f_2;
import aj.j_2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

import yd.e;
import yd.g_2;

public final class AppLovinInterstitialAdUnit extends InterstitialAdUnit
{
	public static final Companion Companion = new Companion( null );
	private static final e log;
	private final Activity activity;
	private final String adUnitId;
	/**
	 * Null before the first internalLoadAd and after destroyAd; replaced by a new instance on
	 * every load.
	 */
	private MaxInterstitialAd interstitialAd;
	private final boolean isPoststitial;
	/**
	 * Set only when a load succeeds, so a later failed load leaves the previous network name in
	 * place.
	 */
	private String loadedMediatedAdName;

	public static final class Companion
	{
		private Companion() {
		}

		public Companion( f_2 defaultConstructorMarker ) {
			this();
		}
	}

	static {
		log = g_2.a( "AppLovinInterstitialAdUnit" );
	}

	public AppLovinInterstitialAdUnit( Activity activity, IAdExecutionContext iAdExecutionContext, String adUnitId, boolean isPoststitial ) {
		// The arguments are checked inside the super call because the shared logger and the
		// execution context go to the superclass before any field is set.
		super( log, checkArguments( activity, iAdExecutionContext, adUnitId ) );
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.isPoststitial = isPoststitial;
	}

	private static IAdExecutionContext checkArguments( Activity activity, IAdExecutionContext iAdExecutionContext, String str ) {
		j_2.f( activity, "activity" );
		j_2.f( iAdExecutionContext, "adExecutionContext" );
		j_2.f( str, "adUnitId" );
		return iAdExecutionContext;
	}

	public void destroyAd() {
		MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
		if ( maxInterstitialAd != null ) {
			maxInterstitialAd.destroy();
		}
		// Clearing the field makes isAdLoaded return false and internalShowAd do nothing until the
		// next load.
		this.interstitialAd = null;
	}

	public String getMediatedAdName() {
		String str = this.loadedMediatedAdName;
		// An empty string stands in when no ad has loaded yet.
		return str == null ? "" : str;
	}

	public String getName() {
		return "AppLovinInterstitial";
	}

	public void internalLoadAd() {
		// Each call builds a fresh MaxInterstitialAd and replaces whatever instance the field held
		// before.
		this.interstitialAd = new MaxInterstitialAd( this.adUnitId, this.activity );
		MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
		if ( maxInterstitialAd != null ) {
			maxInterstitialAd.setListener( new MaxAdListener() {
				public void onAdClicked( MaxAd maxAd ) {
				}

				public void onAdDisplayFailed( MaxAd maxAd, MaxError maxError ) {
					// Display failures report INTERNAL_ERROR, while load failures below report
					// NO_FILL, whatever the MaxError contains.
					AppLovinInterstitialAdUnit.this.notifyFailed( AdError.INTERNAL_ERROR );
				}

				public void onAdDisplayed( MaxAd maxAd ) {
					AppLovinInterstitialAdUnit.this.notifyDisplayed();
				}

				public void onAdHidden( MaxAd maxAd ) {
					AppLovinInterstitialAdUnit.this.notifyDismissed();
				}

				public void onAdLoadFailed( String str, MaxError maxError ) {
					AppLovinInterstitialAdUnit.this.notifyFailed( AdError.NO_FILL );
					// Logged with a null network name because no ad was received.
					LoggingAdStatusListener.logInterstitialProviderEvent( AdStatus.Type.FAILED, AppLovinInterstitialAdUnit.this.isPoststitial, null );
				}

				public void onAdLoaded( MaxAd maxAd ) {
					// notifyLoaded runs before loadedMediatedAdName is updated, so anything
					// reacting to it at once still sees the previous name.
					AppLovinInterstitialAdUnit.this.notifyLoaded();
					AppLovinInterstitialAdUnit.this.loadedMediatedAdName = maxAd != null ? maxAd.getNetworkName() : null;
					LoggingAdStatusListener.logInterstitialProviderEvent( AdStatus.Type.RECEIVED, AppLovinInterstitialAdUnit.this.isPoststitial, AppLovinInterstitialAdUnit.this.loadedMediatedAdName );
				}
			} );
		}
		MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
		if ( maxInterstitialAd2 != null ) {
			// The listener is set before loadAd so callbacks from this load reach it.
			maxInterstitialAd2.loadAd();
		}
		// REQUESTING is logged after loadAd has been called, not before.
		LoggingAdStatusListener.logInterstitialProviderEvent( AdStatus.Type.REQUESTING, this.isPoststitial, null );
	}

	public void internalShowAd() {
		MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
		if ( maxInterstitialAd != null ) {
			// With no ad created this returns without showing anything, and no listener callback
			// fires.
			maxInterstitialAd.showAd();
		}
	}

	public boolean isAdLoaded() {
		MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
		// True only once MAX reports the ad ready; false before any load and after destroyAd.
		return maxInterstitialAd != null && maxInterstitialAd.isReady();
	}
}
