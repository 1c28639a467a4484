/*
 * Holds one mutable, serializable value; its string form is String.valueOf(value), so null prints
 * as null.
 */
package unnamed;

import java.io.Serializable;

public final class MutableHolder implements Serializable {
    public Object value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
