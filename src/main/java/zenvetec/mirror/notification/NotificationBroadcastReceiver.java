/*
 * Handles the notification's flashlight intents. The enable action turns the shared flashlight
 * toggle on and the disable action turns it off, and each is followed by an analytics event that
 * carries the new state. Intents with no action or with any other action are ignored.
 */
package zenvetec.mirror.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AnalyticsEventLogger;
import unnamed.AnalyticsParam;
import unnamed.FlashlightToggle;
import unnamed.LogListener;
import unnamed.ParamBuilder;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    // Logs a tap on the notification's flashlight button together with the new state
    public static void trackFlashlightButtonClick(boolean z) {
        ParamBuilder builder = new ParamBuilder();
        AnalyticsParam.Companion.getClass();
        // The parameter is named Enabled and holds z, so a tap that disables the light logs
        // Enabled=false.
        AnalyticsParam param = AnalyticsParam.Companion.of("Enabled", z);
        // The event takes the builder's list after the parameter has been added to it.
        ArrayList params = builder.params;
        params.add(param);
        LogListener event = new LogListener("NotificationFlashlightButtonClick", params);
        AnalyticsEventLogger.instance.logEvent(event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        // Both getClass calls throw NullPointerException for a null context or intent before any
        // work is done.
        context.getClass();
        intent.getClass();
        action = intent.getAction();
        // A switch on a null String would throw NullPointerException, so a missing action returns
        // here first.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.zenrolio.flashlight.enable":
                FlashlightToggle.instance.enable();
                trackFlashlightButtonClick(true);
                return;
            case "com.zenrolio.flashlight.disable":
                FlashlightToggle.instance.disable();
                trackFlashlightButtonClick(false);
                return;
            default:
                return;
        }
    }
}
