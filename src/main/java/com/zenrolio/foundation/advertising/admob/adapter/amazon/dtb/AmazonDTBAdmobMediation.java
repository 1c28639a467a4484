/*
 * Holds static hooks for Amazon DTB mediation. configure registers the Amazon DTB ad unit
 * configuration with the network registry, passing the log flag along. enableTesting turns on the
 * SDK's test and logging modes.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import adconfig.AdNetworkRegistry;

import com.amazon.device.ads.AdRegistration;
import com.zenrolio.foundation.advertising.configuration.AmazonDTBAdUnitConfiguration;

import platform.PlatformContext;

import settings.DebugSettings;

/**
 * Configures Amazon mediation for AdMob.
 */
public final class AmazonDTBAdmobMediation {

    public static final AmazonDTBAdmobMediation INSTANCE = new AmazonDTBAdmobMediation();

    private AmazonDTBAdmobMediation() {
    }

    public static final void configure(boolean logEnabled) {
        AdNetworkRegistry.register(AmazonDTBAdUnitConfiguration.class, logEnabled);
    }

    public static final void enableTesting() {
        // The cast requires the platform context singleton to implement DebugSettings, otherwise a
        // ClassCastException is thrown; outside test mode nothing changes.
        if (((DebugSettings) PlatformContext.getInstance()).isTestMode()) {
            AdRegistration.enableTesting(true);
            AdRegistration.enableLogging(true);
        }
    }
}
