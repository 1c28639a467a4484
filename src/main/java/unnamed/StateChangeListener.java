/*
 * Receives MenuBuilder state changes and decides which menus to handle.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface StateChangeListener {
    void onStateChanged(MenuBuilder menuView, boolean closing);

    boolean shouldHandle(MenuBuilder menuView);
}
