/*
 * A RuntimePermission fixed to Android's POST_NOTIFICATIONS, which getPermission returns.
 */
package unnamed;

import android.app.Activity;

public final class PostNotificationsPermission extends RuntimePermission {
    public final String permission;

    public PostNotificationsPermission(Activity activity) {
        super(activity);
        this.permission = "android.permission.POST_NOTIFICATIONS";
    }

    @Override
    public final String getPermission() {
        return this.permission;
    }
}
