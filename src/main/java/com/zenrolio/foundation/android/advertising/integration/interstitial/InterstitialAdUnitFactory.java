/*
 * Builds interstitial ad units from the settings of one InterstitialWaterfall. create asks the
 * waterfall's configuration for a unit bound to its activity, ad execution context and request,
 * then attaches a diagnostics listener. createStatic asks the configuration for a static unit
 * built from the context alone.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public final class InterstitialAdUnitFactory implements ContentAdUnitFactory {
	public final InterstitialWaterfall waterfall;

	public InterstitialAdUnitFactory(InterstitialWaterfall interstitialWaterfall) {
		waterfall = interstitialWaterfall;
	}

	@Override
	public final Object create() {
		// The waterfall's activity field is read when create runs, so the unit uses whichever
		// activity is set at that moment.
		InterstitialAdUnit interstitialAdUnit = waterfall.config
				.createAdUnit(waterfall.activity, waterfall.context,
						waterfall.adRequest);
		// The listener is given the unit itself, so every status it reports carries that unit's
		// name.
		interstitialAdUnit
				.setAdStatusListener(new DiagnosticsAdStatusListener(waterfall.config.isPoststitial(),
						interstitialAdUnit));
		return interstitialAdUnit;
	}

	@Override
	public final Object createStatic() {
		return ((InterstitialAdUnit) this.waterfall.config.createStaticAdUnit(this.waterfall.context));
	}
}
