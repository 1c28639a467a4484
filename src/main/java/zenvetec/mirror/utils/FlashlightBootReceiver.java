/*
 * After the device finishes booting, and only if the app component reports notifications enabled,
 * starts BatteryLevelService through ServiceStarter and then turns on and shows the battery
 * notification. Any other broadcast action is ignored, and null arguments throw at the getClass
 * checks.
 */
package zenvetec.mirror.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zenvetec.mirror.MirrorBaseApplication;

import unnamed.BatteryNotifications;
import unnamed.ServiceStarter;

public final class FlashlightBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            MirrorBaseApplication.Companion.getClass();
            if (MirrorBaseApplication.Companion.getComponent().isNotificationEnabled()) {
                Context context_ = context;
                Intent intent2 = new Intent(context_, BatteryLevelService.class);
                ServiceStarter.startServiceSafely(context, intent2);
                BatteryNotifications.enableAndShow();
            }
        }
    }
}
