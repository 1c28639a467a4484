/*
 * Static helper that returns an action's semantic action constant; it needs API 28 or later.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
    public static int getSemanticAction(Notification.Action action) {
        return action.getSemanticAction();
    }
}
