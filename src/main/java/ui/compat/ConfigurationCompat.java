/*
 * Wraps the configuration's layout-direction lookup in a static helper.
 */
package ui.compat;

import android.content.res.Configuration;

public abstract class ConfigurationCompat {

    public static int getLayoutDirection(Configuration configuration) {
        return configuration.getLayoutDirection();
    }
}
