package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import zenvetec.mirror.utils.BatteryLevelService;

/**
 * Switches on the quick-launch notification's background part: the battery service that keeps the
 * notification's battery and charger text current.
 */
public final class NotificationController {
    public static void enable() {
        Context context = BatteryNotifications.getContext();
        ServiceStarter.startServiceSafely(context, new Intent(context, BatteryLevelService.class));
    }

    // Takes the quick-launch notification down (1 is its id).
    public static void cancel() {
        NotificationManagerCompat.from(BatteryNotifications.getContext()).cancel(1);
    }
}
