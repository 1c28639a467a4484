/*
 * Reacts to two broadcast actions that switch the flashlight: the enable action turns it on
 * through the shared FlashlightToggle instance, the disable action turns it off, and each also
 * writes a boolean into the app settings. A null or unknown action is ignored.
 */
package zenvetec.mirror;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrolio.foundation.android.ApplicationBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.FlashlightToggle;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationBroadcastReceiver extends BroadcastReceiver {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            int hashCode = action.hashCode();
            // The hash comparison only narrows the choice; equals then confirms the exact action
            // string, so another action whose hash happens to match does nothing.
            if (hashCode != 335652638) {
                if (hashCode == 801232045 && action.equals("com.zenrolio.flashlight.disable")) {
                    FlashlightToggle.instance.disable();
                    ApplicationBase.getSettings().putBoolean("lightOn", false);
                }
            } else if (action.equals("com.zenrolio.flashlight.enable")) {
                FlashlightToggle.instance.enable();
                ApplicationBase.getSettings().putBoolean("pendingOn", false);
            }
        }
    }
}
