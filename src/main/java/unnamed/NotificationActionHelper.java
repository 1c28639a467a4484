/*
 * Static wrapper that reads whether a notification action requires authentication.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHelper {
    public static boolean isAuthRequired(final Notification.Action action) {
        return action.isAuthenticationRequired();
    }
}
