/*
 * Callbacks for an ad unit: clicks, failures with an error code, leaving the application, received
 * ads, and status changes of a mediated provider identified by configuration class and name.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

public interface IAdUnitListener {
	public void onAdClicked();
	public void onAdFailure(String errorCode);
	public void onLeaveApplication();
	public void onReceivedAd();
	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configClass, String mediatedName, AdStatus status);
}
