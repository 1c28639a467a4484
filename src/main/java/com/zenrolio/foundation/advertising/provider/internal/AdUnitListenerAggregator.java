/*
 * Fans each ad event out to its listeners in the order they were added. The static add builds such
 * a group step by step. With no listener yet, it returns the new one alone. If the existing
 * listener is already an aggregate of the requested class, it appends to that aggregate. Otherwise
 * it creates an aggregate holding the old listener, then the new one. The result is cast back to
 * the listener type, so concrete aggregator classes must also implement that type.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class AdUnitListenerAggregator<TListener extends IAdUnitListener> implements IAdUnitListener {

	private List<TListener> adUnitListeners;

	public AdUnitListenerAggregator() {
		super();
		this.adUnitListeners = new ArrayList<TListener>();
	}

	/**
	 * For example, add(A.class, null, x) returns x, and add(A.class, x, y) returns a new aggregate
	 * [x, y]. A later add(A.class, that aggregate, z) appends z to the same object, giving [x, y,
	 * z].
	 */
	public static <TListener extends IAdUnitListener> TListener add(
			Class<? extends AdUnitListenerAggregator<TListener>> aggregator, TListener initialListener,
			TListener newListener) {

		if (initialListener == null)
			return newListener;
		else {
			AdUnitListenerAggregator<TListener> aggregate = null;

			if (aggregator.isInstance(initialListener))
				aggregate = (AdUnitListenerAggregator<TListener>) initialListener;
			else {
				try {
					// Class.newInstance needs an accessible no-argument constructor on the
					// aggregator class.
					aggregate = aggregator.newInstance();

				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

				aggregate.add(initialListener);
			}
			aggregate.add(newListener);
			return (TListener) aggregate;
		}
	}

	private void add(TListener listener) {
		adUnitListeners.add(listener);
	}

	/**
	 * Returns the backing list itself, so callers see later additions.
	 */
	public Iterable<TListener> getAdUnitListeners() {
		return adUnitListeners;
	}

	@Override
	public void onAdClicked() {
		for (TListener adListener : adUnitListeners) {
			adListener.onAdClicked();
		}
	}

	@Override
	public void onAdFailure(String error) {
		for (TListener adListener : adUnitListeners) {
			adListener.onAdFailure(error);
		}
	}

	@Override
	public void onLeaveApplication() {
		for (TListener adListener : adUnitListeners) {
			adListener.onLeaveApplication();
		}
	}

	@Override
	public void onReceivedAd() {
		for (TListener adListener : adUnitListeners) {
			adListener.onReceivedAd();
		}
	}

	@Override
	public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> configClass, String providerName,
			AdStatus status) {
		for (TListener adListener : adUnitListeners) {
			adListener.onUpdateMediatedProviderStatus(configClass, providerName, status);
		}
	}
}
