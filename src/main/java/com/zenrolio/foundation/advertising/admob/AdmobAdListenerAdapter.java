/*
 * Bridges a Google Mobile Ads banner AdView to the shared banner listener base. The constructor
 * installs an inner AdListener on the view, and each SDK callback is forwarded to the matching
 * base-class notification. On load it first records which mediation adapter served the ad, under
 * the AdMob banner configuration, then reports the received ad.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import platform.PlatformSpecifics;

public class AdmobAdListenerAdapter extends BannerAdUnitListenerAdapterBase {

	private final AdView adView;

	public AdmobAdListenerAdapter(AdView admobAdView) {
		adView = admobAdView;

		// Installing the listener in the constructor means callbacks from any later load on this
		// view reach this adapter.
		adView.setAdListener(new AdmobAdListenerInner());
	}

	public class AdmobAdListenerInner extends AdListener {

		private AdmobAdListenerInner() {
		}

		@Override
		public void onAdClicked() {
			PlatformSpecifics.getInstance().getUsageTracker().logEvent("AdMob.onAdClicked");
			AdmobAdListenerAdapter.this.onAdClicked();
		}

		@Override
		public void onAdFailedToLoad(LoadAdError loadAdError) {
			AdmobAdListenerAdapter.this.onAdFailure("Error: " + loadAdError.getMessage());
		}

		@Override
		public void onAdLoaded() {
			ResponseInfo responseInfo = adView.getResponseInfo();
			String adName = "AdMobAdapter";
			if(responseInfo != null && responseInfo.getMediationAdapterClassName() != null) {
				adName = responseInfo.getMediationAdapterClassName();
				// Reduces a fully qualified adapter class name to its simple name, so
				// "x.y.FooAdapter" becomes "FooAdapter"; "AdMobAdapter" stays when the SDK reports
				// no adapter.
				if (adName.indexOf('.') != -1) {
					adName = adName.substring(adName.lastIndexOf('.') + 1);
				}
				if ("all_ads".equals(adName)) {
					adName = "HuaweiAdapter";
				}
			}
			setMediatedProviderStatus(AdMobBannerAdUnitConfiguration.class, adName, AdStatus.received());
			AdmobAdListenerAdapter.this.onReceivedAd();
		}

		@Override
		public void onAdOpened() {
			ResponseInfo responseInfo = adView.getResponseInfo();
			// The adapter class name is passed as null when the SDK has no response info.
			AdmobAdListenerAdapter.this.onAdExpanded((responseInfo == null) ? null : responseInfo.getMediationAdapterClassName());
		}
	}
}
