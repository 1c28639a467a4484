/*
 * Holds one listener and forwards each ad event to it, dropping the event when none is set.
 * addListener merges the current and new listener through the subclass's aggregateListeners, so
 * several listeners can sit behind the single field. removeListener clears them all at once.
 * setMediatedProviderStatus and simulateAdFailure reuse the same forwarding path.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

public abstract class AdUnitListenerAdapterBase<TListener extends IAdUnitListener> {

	private TListener listener;

	public void addListener(TListener listener) {
		// On the first call the current listener is null, so aggregateListeners receives null as
		// its first argument.
		setListener(aggregateListeners(this.getListener(), listener));
	}

	/**
	 * Subclasses decide how two listeners merge, and must accept a null first argument.
	 */
	public abstract TListener aggregateListeners(TListener listener, TListener listener2);

	public TListener getListener() {
		return listener;
	}

	public void onAdClicked() {
		if (listener != null)
			listener.onAdClicked();
	}

	public void onAdFailure(String errorCode) {
		if (listener != null)
			listener.onAdFailure(errorCode);
	}

	public void onLeaveApplication() {
		if (listener != null)
			listener.onLeaveApplication();
	}

	public void onReceivedAd() {
		if (listener != null)
			listener.onReceivedAd();
	}

	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configClass, String providerName,
			AdStatus status) {
		if (listener != null)
			listener.onUpdateMediatedProviderStatus(configClass, providerName, status);
	}

	public void removeListener() {
		this.listener = null;
	}

	public void setListener(TListener listener) {
		this.listener = listener;
	}

	public void setMediatedProviderStatus(Class<? extends AdUnitConfiguration> configClass, String mediatedName,
			AdStatus status) {
		onUpdateMediatedProviderStatus(configClass, mediatedName, status);
	}

	public void simulateAdFailure(String errorCode) {
		onAdFailure(errorCode);
	}

}
