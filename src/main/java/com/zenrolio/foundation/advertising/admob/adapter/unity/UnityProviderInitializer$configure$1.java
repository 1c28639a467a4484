/*
 * Holds the Unity Ads setup step that SdkManager runs, plus a test of whether an Intent targets a
 * Unity ad unit activity. initialize records the verbose logging flag, registers
 * AdapterSetupTask(6) with the main thread dispatcher and registers the two Unity package
 * prefixes. All of this is keyed by UnityBannerAdUnitConfiguration.class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.unity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.AdapterSetupTask;
import com.zenrolio.foundation.android.MainThreadDispatcher;

import mj.StringsKt;

import ri.Unit;

import ui.Continuation;
import vc.SdkInitializer;
import vc.SdkManager;

public final class UnityProviderInitializer$configure$1 implements SdkInitializer {

    @Override
    public Object initialize(Activity activity, boolean enabled, Continuation<? super Unit> cont) {
        SdkManager.setVerboseLoggingSupported(UnityBannerAdUnitConfiguration.class, enabled);
        MainThreadDispatcher.getInstance().register(new AdapterSetupTask(6));
        // These prefixes are stored under the same class key used for the logging flag above.
        SdkManager.registerPackages(UnityBannerAdUnitConfiguration.class, new String[]{"com.unity3d.ads", "com.unity3d.services"});
        return Unit.a;
    }

    public static boolean isUnityAdActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        // An Intent without an explicit component never counts as a Unity ad activity.
        if (component == null) {
            return false;
        }
        String className = component.getClassName();
        // A null class name returns false before StringsKt.k is reached.
        return className != null && StringsKt.k(className, "com.unity3d.services.ads.adunit", false);
    }
}
