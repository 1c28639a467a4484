package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zenvetec.mirror.utils.BatteryLevelService;

/**
 * Turns the quick launch notification (with the battery service behind it) on and off for the
 * main screen, and asks for the notification permission when needed.
 */
public final class NotificationsController {
    public final ComponentActivity activity;
    public final Analytics2 preferences;
    public final Function0 onRefused;
    public final Function1 onChanged;
    public final QuickLaunchSettings quickLaunchSettings;
    public final NotificationAccess notificationAccess;
    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Registers the permission launcher, so it must be built before the activity is started.
     */
    public NotificationsController(ComponentActivity activity, Analytics2 preferences, Function0 onRefused, Function1 onChanged) {
        this.activity = activity;
        this.preferences = preferences;
        this.onRefused = onRefused;
        this.onChanged = onChanged;
        this.quickLaunchSettings = new QuickLaunchSettings(preferences.storage);
        this.notificationAccess = new NotificationAccess(NotificationManagerCompat.from(activity));
        this.notificationPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DialogCallback(this, 2));
    }

    /**
     * Stores the choice, starts or stops the notification and its service, then reports the new
     * state.
     */
    public final void setEnabled(boolean enabled) {
        preferences.storage.putBoolean(QuickLaunchSettings.KEY, enabled);
        if (enabled) {
            NotificationController.enable();
            BatteryNotifications.enableAndShow();
        } else {
            activity.stopService(new Intent(activity, BatteryLevelService.class));
            // 1 is the quick launch notification's id.
            notificationAccess.manager.cancel(1);
        }
        onChanged.invoke(enabled);
    }

    public static final class QuickLaunchSettings {
        public static final String KEY = "FLASHLIGHT_NOTIFICATION_ENABLED";
        public final LocalStorage storage;

        public QuickLaunchSettings(LocalStorage storage) {
            this.storage = storage;
        }

        public final boolean isEnabled() {
            return storage.getBoolean(KEY, false);
        }
    }

    public static final class NotificationAccess {
        public final NotificationManagerCompat manager;

        public NotificationAccess(NotificationManagerCompat manager) {
            this.manager = manager;
        }
    }
}
