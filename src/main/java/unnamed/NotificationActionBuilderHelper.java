/*
 * Static wrapper that sets the authentication-required flag on a notification action builder.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionBuilderHelper {
    public static void setAuthRequired(final Notification.Action.Builder builder, final boolean authenticationRequired) {
        builder.setAuthenticationRequired(authenticationRequired);
    }
}
