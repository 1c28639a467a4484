/*
 * Keeps registered menu providers and a callback to invalidate the menu, and routes a selected
 * menu item through the providers in list order.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuProviderHelper {
    public final Runnable invalidateCallback;
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    public final HashMap menuProviderEntries = new HashMap();

    public MenuProviderHelper(Runnable callback) {
        invalidateCallback = callback;
    }

    /**
     * Stops at the first provider that handles the item and returns true; with no providers, or
     * none handling it, returns false. Iteration runs over a snapshot of the copy-on-write list.
     */
    public final boolean dispatchMenuItemSelected(MenuItem menuItem) {
        for (MenuProviderWrapper wrapper : (CopyOnWriteArrayList<MenuProviderWrapper>) menuProviders) {
            if (((MenuProviderEntry) wrapper).delegate.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }
}
