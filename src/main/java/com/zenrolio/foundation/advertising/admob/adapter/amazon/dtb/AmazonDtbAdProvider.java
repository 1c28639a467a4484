/*
 * Pairs AmazonDTBAdUnitConfiguration with AmazonDTBAdUnitFactory through f_2.i, using one shared
 * instance. It offers the same test-mode switch as AmazonAdmobMediation.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import c.b.c.i.b_2;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;
import com.zenrolio.foundation.android.i.d.e_2;
import com.zenrolio.foundation.android.i.d.f_2;

public final class AmazonDtbAdProvider implements e_2 {
    private final static e_2 instance = new AmazonDtbAdProvider();

    private AmazonDtbAdProvider() {
    }

    public static void enableTesting() {
        if (b_2.m().b()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }

    public static void register(boolean isProduction) {
        instance.registerProvider(isProduction);
    }

    @Override
    public void registerProvider(boolean isProduction) {
        // Registration is skipped whenever f_2.j returns true for this configuration class and
        // mode.
        if (f_2.j(AmazonDTBAdUnitConfiguration.class, isProduction)) {
            return;
        }

        f_2.i(AmazonDTBAdUnitConfiguration.class, AmazonDTBAdUnitFactory.class);
    }
}
