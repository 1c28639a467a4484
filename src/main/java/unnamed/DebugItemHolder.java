/*
 * Wraps one DrawerDebugItem so it can be stored in a list of debug items.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerDebugItem;

public final class DebugItemHolder {
    public final DrawerDebugItem item;

    public DebugItemHolder(DrawerDebugItem drawerDebugItem) {
        this.item = drawerDebugItem;
    }
}
