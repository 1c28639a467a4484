/*
 * Status listener for one interstitial ad unit that keeps its parent's logging behaviour and also
 * reports each provider status change to the shared diagnostics logger, filed under the
 * interstitial ad type and the unit's name.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;

public final class DiagnosticsAdStatusListener extends LoggingAdStatusListener {

	public final InterstitialAdUnit adUnit;

	public DiagnosticsAdStatusListener(boolean isPoststitial,
			InterstitialAdUnit interstitialAdUnit) {
		super(isPoststitial);
		this.adUnit = interstitialAdUnit;
	}

	@Override
	public final void onStatusUpdate(String adProvider, AdStatus adStatus) {
		// The parent's handling runs first, and then the diagnostics entry is recorded with the
		// status converted to text.
		super.onStatusUpdate(adProvider, adStatus);
		AdDiagnosticsLogger
				.getInstance().setAdProviderStatus(IAdDiagnostics.AdType.INTERSTITIAL,
						this.adUnit.getName(), adProvider,
						adStatus.toString());
	}
}
