/*
 * A comparator that orders map entries by String.valueOf of their keys. A null key therefore
 * compares as the text "null", and an argument that is not a Map.Entry throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return String.valueOf(((Map.Entry) obj).getKey()).compareTo(String.valueOf(((Map.Entry) obj2).getKey()));
    }
}
