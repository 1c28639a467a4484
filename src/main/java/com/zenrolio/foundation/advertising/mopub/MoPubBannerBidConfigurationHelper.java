/*
 * Lets a MoPub view act as the storage target for bid configuration. configureMoPubView wraps the
 * view in an Adapter whose four methods delegate to the view's keywords and local extras. It then
 * runs the inherited configure, which appends this helper's tags to the keywords and registers the
 * helper in the extras.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.util.Pair;

import logging.Logger;

import com.mopub.mobileads.MoPubView;

import java.util.Collection;
import java.util.Map;

public abstract class MoPubBannerBidConfigurationHelper extends MoPubBidConfigurationHelper {

	public MoPubBannerBidConfigurationHelper(Logger log) {
		super(log);
	}

	public static Collection<Pair<String, String>> parseKeywords(String keywords) {
		return MoPubBidConfigurationHelper.parseKeywords(keywords);
	}

	public void configureMoPubView(final MoPubView moPubView) {
		this.configure(new MoPubBidConfigurationHelper.Adapter() {
			@Override
			public String getKeywords() {
				return moPubView.getKeywords();
			}

			@Override
			public Map<String, Object> getLocalExtras() {
				return moPubView.getLocalExtras();
			}

			@Override
			public void setKeywords(String keywords) {
				moPubView.setKeywords(keywords);
			}

			@Override
			public void setLocalExtras(Map<String, Object> localExtras) {
				moPubView.setLocalExtras(localExtras);
			}
		});
	}
}
