/*
 * Translates MoPub banner callbacks into the generic ad events of BannerAdUnitListenerAdapterBase,
 * so the shared ad-unit code never handles MoPub listener types. The constructor registers the
 * adapter on the view it is given. On a MoPubAdWrapper that call only sets the external listener
 * and leaves the wrapper's own fan-out listener in place.
 */
package com.zenrolio.foundation.advertising.mopub;

import logging.Logger;
import logging.LoggerFactory;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements MoPubView.BannerAdListener {

	public MoPubAdListenerAdapter(MoPubView view) {
		view.setBannerAdListener(this);
	}

	private static final Logger log = LoggerFactory.getLogger("MoPubAdListener");

	@Override
	public void onBannerClicked(MoPubView banner) {
		onAdClicked();
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		onAdCollapsed();
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		onAdExpanded(null);
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		onAdFailure(MoPubAdWrapper.formatFailureMessage(errorCode));
	}

	@Override
	public void onBannerLoaded(MoPubView banner) {
		onReceivedAd();
	}

}
