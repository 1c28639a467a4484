/*
 * After the device boots, enables and shows battery notifications, but only if the application
 * component reports that notifications are enabled.
 */
package zenvetec.mirror.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvetec.mirror.MirrorBaseApplication;

import unnamed.BatteryNotifications;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Other actions are ignored, and && short-circuits, so the component is queried only for
        // BOOT_COMPLETED.
        if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent.getAction()) && MirrorBaseApplication.Companion.getComponent().isNotificationEnabled()) {
            BatteryNotifications.enableAndShow();
        }
    }
}
