/*
 * Base configuration for native ad units, keyed by an ad unit id; each subclass decides how a
 * NativeAdUnit is built from an Android context.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;

import adunits.AdUnitConfiguration;

public abstract class NativeAdConfiguration extends AdUnitConfiguration<NativeAdUnit> {
	public NativeAdConfiguration(String adUnitId) {
		super(adUnitId);
	}

	public abstract NativeAdUnit createAdUnit(Context context);
}
