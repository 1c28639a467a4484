/*
 * Holds the Pangle setup step that SdkManager runs, plus a test of whether an Intent targets a
 * Pangle SDK activity. initialize records the verbose logging flag, registers AdapterSetupTask(5)
 * with the main thread dispatcher and registers two package prefixes. All of this is keyed by
 * PangleBannerAdUnitConfiguration.class. It then returns Unit.a without suspending.
 */
package com.zenrolio.foundation.advertising.admob.adapter.pangle;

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

public final class PangleProviderInitializer$configure$1 implements SdkInitializer {

    @Override
    public Object initialize(Activity activity, boolean enabled, Continuation<? super Unit> continuation) {
        SdkManager.setVerboseLoggingSupported(PangleBannerAdUnitConfiguration.class, enabled);
        MainThreadDispatcher.getInstance().register(new AdapterSetupTask(5));
        // These prefixes are stored under the same class key used for the logging flag above.
        SdkManager.registerPackages(PangleBannerAdUnitConfiguration.class, new String[]{"com.bytedance", "com.bykv.vk.openvk.component.video"});
        return Unit.a;
    }

    public static boolean isPangleActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        // An Intent without an explicit component, such as an implicit one, never counts as a
        // Pangle activity.
        if (component == null) {
            return false;
        }
        String className = component.getClassName();
        // A null class name returns false before StringsKt.k is reached.
        return className != null && StringsKt.k(className, "com.bytedance.sdk.openadsdk.activity", false);
    }
}
