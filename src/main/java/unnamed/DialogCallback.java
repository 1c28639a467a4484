package unnamed;

import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The notification controller's dialog and permission callbacks: 0 the blocked-notifications
 * dialog was dismissed, 1 its settings button, 2 the permission result.
 */
public final class DialogCallback implements Function0, ActivityResultCallback {
    public final NotificationsController controller;
    public final int kind;

    public DialogCallback(NotificationsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object granted) {
        // Recorded like the camera request, so the next click knows the system was asked before.
        PreferencesHolder.prefs.putBoolean("android.permission.POST_NOTIFICATIONS".concat("_KEY"), true);
        if (Boolean.TRUE.equals(granted)) {
            controller.setEnabled(true);
        } else {
            controller.onRefused.invoke();
        }
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            controller.onRefused.invoke();
        } else {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, controller.activity.getPackageName());
            controller.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
