package zenvetec.mirror.utils;

import aj.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.flashlight.FlashlightApp;

import flashlight.notify.FlashlightNotification;

/**
 * Restores the flashlight notification after a reboot.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.f(context, "context");
        Intrinsics.f(intent, "intent");
        // Only BOOT_COMPLETED counts, and only when the notification setting is on; any other
        // action does nothing.
        if (Intrinsics.a("android.intent.action.BOOT_COMPLETED", intent.getAction()) && FlashlightApp.appConfig.isNotificationEnabled()) {
            FlashlightNotification.enableNotification();
        }
    }
}
