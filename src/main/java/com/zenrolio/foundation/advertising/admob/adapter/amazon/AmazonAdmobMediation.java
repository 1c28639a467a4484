/*
 * Static entry points for the Amazon ad integration: test mode and SDK logging are switched on
 * together behind a runtime check, and registration is delegated to AmazonAdProvider.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon;

import c.b.c.i.b_2;

import com.amazon.device.ads.legacy.AdRegistration;
import com.zenrolio.foundation.advertising.amazon.AmazonAdProvider;

public final class AmazonAdmobMediation {

    private AmazonAdmobMediation() {}

    public static void enableTesting() {
        // Both Amazon SDK flags are set only when b_2.m().b() is true; otherwise the call does
        // nothing.
        if (b_2.m().b()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }

    public static void register(boolean isProduction) {
        AmazonAdProvider.register(isProduction);
    }
}
