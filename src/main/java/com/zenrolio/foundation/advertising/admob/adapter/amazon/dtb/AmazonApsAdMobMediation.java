/*
 * Wires the Amazon APS banner integration: configure registers the banner configuration class
 * through h_2.d, and enableTesting turns on test mode.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import com.amazon.device.ads.AdRegistration;

import e8.c_2;

import o6.h_2;

import y6.f;

public final class AmazonApsAdMobMediation {
    public static final AmazonApsAdMobMediation INSTANCE = new AmazonApsAdMobMediation();

    private AmazonApsAdMobMediation() {
    }

    public static final void configure(boolean z) {
        h_2.d(AmazonApsBannerAdUnitConfiguration.class, z);
    }

    public static final void enableTesting() {
        // Testing and logging are switched on together, and only when c_2.c().e() returns true.
        if (((f) c_2.c()).e()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }
}
