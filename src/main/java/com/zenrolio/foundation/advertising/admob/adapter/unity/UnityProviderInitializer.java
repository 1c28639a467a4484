/*
 * Connects Unity Ads to SdkManager. configure first registers the setup step from
 * UnityProviderInitializer$configure$1, then the consent listener from
 * UnityProviderInitializer$configure$2.
 */
package com.zenrolio.foundation.advertising.admob.adapter.unity;

import android.content.Context;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;

import dj.Intrinsics;

import vc.SdkManager;

public final class UnityProviderInitializer extends AdProviderInitializer {

    @Override
    public void configure(Context context) {
        Intrinsics.f(context, "context");
        // The false argument is passed to registerInitializer unchanged for this setup step.
        SdkManager.registerInitializer(false, new UnityProviderInitializer$configure$1());
        SdkManager.addInitializationListener(new UnityProviderInitializer$configure$2());
    }
}
