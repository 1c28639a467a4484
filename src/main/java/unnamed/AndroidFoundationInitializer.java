/*
 * Captures a settings store and the application's usage logger when constructed. With a null name
 * the global settings are used directly; otherwise they are wrapped in PrefixedSettings with that
 * name.
 */
package unnamed;

import com.zenrolio.foundation.android.ApplicationBase;

public final class AndroidFoundationInitializer implements SettingsProvider {
    public final SettingsStore logger;
    public final SessionCounter preferences;

    static {
        new Companion(null);
    }

    public AndroidFoundationInitializer(String str) {
        this.logger = str == null ? ApplicationBase.getSettings() : new PrefixedSettings(ApplicationBase.getSettings(), str);
        this.preferences = ApplicationBase.getInstance().usageLogger;
    }

    public AndroidFoundationInitializer() {
        // Passes mask 1, so the name defaults to null.
        this(null, 1, null);
    }

    public AndroidFoundationInitializer(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: when bit 0 of i is set the name was omitted, and null is used
        // in place of str.
        this((i & 1) != 0 ? null : str);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
