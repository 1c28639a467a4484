/*
 * Immutable holder of one enabled flag. The two-argument constructor delegates to the one-argument
 * one and keeps only the flag.
 */
package unnamed;

import android.content.res.Configuration;

public final class ScreenConfigState {
    public final boolean enabled;

    public ScreenConfigState(boolean enabled, Configuration config) {
        this(enabled);
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public ScreenConfigState(boolean enabled) {
        this.enabled = enabled;
    }
}
