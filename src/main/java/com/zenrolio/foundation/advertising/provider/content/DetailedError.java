/*
 * Immutable pairing of an AdError with the name of the ad unit that reported it.
 */
package com.zenrolio.foundation.advertising.provider.content;

public class DetailedError {

	private final AdError error;
	private final String adUnitName;

	public DetailedError(String adUnitName, AdError error) {
		this.adUnitName = adUnitName;
		this.error = error;
	}

	public String getAdUnitName() {
		return adUnitName;
	}

	public AdError getError() {
		return error;
	}
}
