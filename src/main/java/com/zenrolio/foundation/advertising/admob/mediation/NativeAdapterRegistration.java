/*
 * AdapterRegistration that also stores an ExtrasFactory, passed in at construction and read back
 * through getExtrasFactory. The name and ad unit configuration class go to the base.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import D2.AdapterRegistration;

import H6.ExtrasFactory;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public class NativeAdapterRegistration extends AdapterRegistration {
    private final ExtrasFactory extrasFactory;

    public NativeAdapterRegistration(String str, Class<? extends AdUnitConfiguration> cls, ExtrasFactory extrasFactory2) {
        super(str, cls);
        this.extrasFactory = extrasFactory2;
    }

    public ExtrasFactory getExtrasFactory() {
        return this.extrasFactory;
    }
}
