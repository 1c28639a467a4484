/*
 * Builder over an ap settings instance. Each setter calls b(), ORs a flag bit (4 or 2) into the
 * value from ap.b and passes it to ap.d, then hands the boolean to its own ap method. getMap
 * returns the ap map wrapped read-only.
 */
package unnamed;

import ads_mobile_sdk.ap;
import ads_mobile_sdk.au0;

import java.util.Collections;
import java.util.Map;

public final class SettingsBuilder extends au0 {

    public SettingsBuilder() {
        super(ap.Q());
    }

    public final void setOptionFour(boolean enabled) {
        b();
        ap settings = (ap) this.b;
        ap.d(settings, ap.b(settings) | 4);
        ap.m(settings, enabled);
    }

    public final void setOptionTwo(boolean enabled) {
        b();
        ap settings = (ap) this.b;
        ap.d(settings, ap.b(settings) | 2);
        ap.o(settings, enabled);
    }

    public final Map getMap() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(ap.c((ap) this.b)));
    }
}
