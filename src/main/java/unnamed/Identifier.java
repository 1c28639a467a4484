/*
 * Wraps one value and bases equals and hashCode only on it, so it compares equal to any androidx
 * Identifier whose getValue is equal.
 */
package unnamed;

public final class Identifier extends androidx.camera.core.impl.Identifier {

    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof androidx.camera.core.impl.Identifier) {
            androidx.camera.core.impl.Identifier other = (androidx.camera.core.impl.Identifier) obj;
            // value is dereferenced here and in hashCode, so it must be non-null.
            return this.value.equals(other.getValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A value hashing to 0 yields 1000003.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
