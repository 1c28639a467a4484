/*
 * Setters for the te2 message held in this.b. Each calls b() first, then stores its argument
 * through a static te2 method and ORs its own bit into the word that te2.b reads and te2.c writes
 * back.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.se2;
import ads_mobile_sdk.te2;

public final class ConfigBuilder extends au0 {
    public ConfigBuilder() {
        super(te2.Q());
    }

    public final void setTimestamp(long value) {
        b();
        te2 config = (te2) this.b;
        te2.c(config, te2.b(config) | 32);
        te2.r(config, value);
    }

    public final void setStatus(se2 value) {
        b();
        te2 config = (te2) this.b;
        // Only the enum's getNumber() value is stored. The bit is set after the value here, while
        // the other setters set it first.
        te2.m(config, value.getNumber());
        te2.c(config, te2.b(config) | 4);
    }

    public final void setEnabled(boolean value) {
        b();
        te2 config = (te2) this.b;
        te2.c(config, te2.b(config) | 1);
        te2.d(config, value);
    }

    public final void setCount(int value) {
        b();
        te2 config = (te2) this.b;
        te2.c(config, te2.b(config) | 8);
        te2.q(config, value);
    }
}
