/*
 * Holds an immutable policy that decides whether a quirk class applies. The constructor copies
 * both sets, so later changes to the caller's sets have no effect, and turns a null set into an
 * empty one. shouldEnable checks the force-enabled set first, so it wins even over force-disabled.
 * Example: a class in both sets returns true. A class in neither set returns true only when
 * enabledWhenDeviceHasQuirk is true and the device reports the quirk (z); with the flag true and z
 * false the result is false.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean z, HashSet set, HashSet set2) {
        this.enabledWhenDeviceHasQuirk = z;
        // A null set becomes the immutable Collections.EMPTY_SET; otherwise a private HashSet copy
        // is made.
        this.forceEnabledQuirks = set == null ? Collections.EMPTY_SET : new HashSet(set);
        this.forceDisabledQuirks = set2 == null ? Collections.EMPTY_SET : new HashSet(set2);
    }

    public final boolean shouldEnable(Class cls, boolean z) {
        if (this.forceEnabledQuirks.contains(cls)) {
            return true;
        }
        return (this.forceDisabledQuirks.contains(cls) || !this.enabledWhenDeviceHasQuirk || !z) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        // Sets compare by content, so an instance built with null equals one built with an empty
        // HashSet.
        return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + '}';
    }
}
