/*
 * Connects Vungle to SdkManager. configure first registers the setup step from
 * VungleProviderInitializer$configure$1, then the consent listener from
 * VungleProviderInitializer$configure$2.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import dj.Intrinsics;

import vc.SdkManager;

public final class VungleProviderInitializer extends AdProviderInitializer {

    @Override
    public void configure(Context context) {
        Intrinsics.f(context, "context");
        // The false argument is passed to registerInitializer unchanged for this setup step.
        SdkManager.registerInitializer(false, new VungleProviderInitializer$configure$1());
        SdkManager.addInitializationListener(new VungleProviderInitializer$configure$2());
    }
}
