/*
 * Connects Pangle to SdkManager. configure first registers the setup step from
 * PangleProviderInitializer$configure$1, then the consent listener from
 * PangleProviderInitializer$configure$2.
 */
package com.zenrolio.foundation.advertising.admob.adapter.pangle;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import dj.Intrinsics;

import vc.SdkManager;

public final class PangleProviderInitializer extends AdProviderInitializer {

    @Override
    public void configure(Context context) {
        Intrinsics.f(context, "context");

        // The false argument is passed to registerInitializer unchanged for this setup step.
        SdkManager.registerInitializer(false, new PangleProviderInitializer$configure$1());
        SdkManager.addInitializationListener(new PangleProviderInitializer$configure$2());
    }
}
