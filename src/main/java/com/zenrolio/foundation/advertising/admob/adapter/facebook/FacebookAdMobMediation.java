/*
 * Connects Facebook Audience Network to the mediation setup. Unless h_2.d returns true, configure
 * registers an activity filter, an initialization task and the com.facebook.ads package for the
 * Facebook banner configuration. Test device ids given to setTestDevices are kept in a static list
 * and applied only when initialization runs.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.content.Intent;

import cc.i_2;

import com.zenrolio.foundation.advertising.admob.a_2;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.b_2;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import e8.c_2;

import java.util.Arrays;
import java.util.List;

import o6.h_2;

import rb.l_2;

import y6.f;

public final class FacebookAdMobMediation {
    public static final FacebookAdMobMediation INSTANCE = new FacebookAdMobMediation();
    /**
     * Stays null until setTestDevices is called, and while it is null no test devices are added.
     */
    private static List<String> testDevices;

    private FacebookAdMobMediation() {
    }

    // Entry point for the activity filter registered in configure.
    public static boolean filterAudienceNetworkActivity(Intent intent) {
        return isAudienceNetworkActivity(intent);
    }

    // Entry point for the initialization task registered in configure.
    public static void ensureAudienceNetworkInitialized() {
        INSTANCE.initTestDevices();
        initAudienceNetworkSdk();
    }

    private static final boolean isAudienceNetworkActivity(Intent intent) {
        // A null component yields false; otherwise the class name must equal the Audience Network
        // activity name exactly.
        return intent.getComponent() != null && i_2.a("com.facebook.ads.AudienceNetworkActivity", intent.getComponent().getClassName());
    }

    private static final void initAudienceNetworkSdk() {
        AudienceNetworkAds.isInitialized(b_2.h());
    }

    private final void initTestDevices() {
        // Devices are registered only when c_2.c().e() is true, and only those set before this
        // method runs.
        if (((f) c_2.c()).e()) {
            List<String> list = testDevices;
            if (list == null) {
                return;
            }
            for (String str : list) {
                AdSettings.addTestDevice(str);
            }
        }
    }

    public static final void configure(boolean z) {
        if (h_2.d(FacebookBannerAdUnitConfiguration.class, z)) {
            return;
        }
        com.zenrolio.foundation.android.h_2 activityFilters = com.zenrolio.foundation.android.h_2.a();
        activityFilters.a.add(new a_2(1));
        h_2.e.add(new s.e_2(4));
        h_2.c(FacebookBannerAdUnitConfiguration.class, new String[]{"com.facebook.ads"});
    }

    public static final void setTestDevices(String... testDeviceIds) {
        i_2.f(testDeviceIds, "testDeviceIds");
        // The array is copied first, so later writes to the caller's array do not reach the stored
        // list.
        testDevices = l_2.b(Arrays.copyOf(testDeviceIds, testDeviceIds.length));
    }
}
