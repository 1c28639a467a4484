/*
 * Sorts b6 objects in ascending order of the long returned by p(), comparing the two values boxed;
 * any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ByPriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((ads_mobile_sdk.b6) obj).p()).compareTo(Long.valueOf(((ads_mobile_sdk.b6) obj2).p()));
    }
}
