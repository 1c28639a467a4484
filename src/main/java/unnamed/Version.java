/*
 * Three-part version whose components must each be 0 to 255, packed into one integer code that
 * drives ordering, equality and hashing; toString gives major.minor.patch. CURRENT is 2.4.10.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version implements Comparable {
    public static final Version CURRENT;

    static {
        new Companion(null);
        CURRENT = new Version(2, 4, 10);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor) {
        // Patch defaults to 0.
        this(major, minor, 0);
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component must fit in 8 bits, so the packed fields below never overlap.
        if (major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
            throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
        }
        // One byte per component: 2.4.10 gives 2*65536 + 4*256 + 10 = 132106.
        this.code = (major << 16) + (minor << 8) + patch;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        version.getClass();
        // Codes stay below 2^24, so the subtraction cannot overflow, and its sign orders versions.
        return this.code - version.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = null;
        if (obj instanceof Version) {
            version = (Version) obj;
        }
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.code;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
