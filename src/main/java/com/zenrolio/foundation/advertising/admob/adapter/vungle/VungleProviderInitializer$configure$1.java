/*
 * Holds the Vungle setup step that SdkManager runs, plus a test of whether an Intent targets a
 * Vungle activity. initialize records the verbose logging flag, registers AdapterSetupTask(7) with
 * the main thread dispatcher and registers two package prefixes. All of this is keyed by
 * VungleBannerAdUnitConfiguration.class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.AdapterSetupTask;
import com.zenrolio.foundation.android.MainThreadDispatcher;

import dj.Intrinsics;

import ri.Unit;

import ui.Continuation;
import vc.SdkInitializer;
import vc.SdkManager;

public final class VungleProviderInitializer$configure$1 implements SdkInitializer {

    @Override
    public Object initialize(Activity activity, boolean enabled, Continuation<? super Unit> cont) {
        SdkManager.setVerboseLoggingSupported(VungleBannerAdUnitConfiguration.class, enabled);
        MainThreadDispatcher.getInstance().register(new AdapterSetupTask(7));
        // These prefixes are stored under the same class key used for the logging flag above.
        SdkManager.registerPackages(VungleBannerAdUnitConfiguration.class, new String[]{"com.vungle.warren", "com.iab.omid.library.vungle"});
        return Unit.a;
    }

    public static boolean isVungleActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        // Unlike the other providers, this compares against one full class name instead of a
        // package prefix. A missing component passes null to Intrinsics.a.
        return Intrinsics.a("com.vungle.warren.ui.VungleActivity", component != null ? component.getClassName() : null);
    }
}
