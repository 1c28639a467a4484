/*
 * Keeps managed objects in insertion order and tears them all down in one pass. closeAll marks
 * each object cleared, then closes its tagged values and its closeables, holding each collection's
 * lock while doing so. It then calls the object's onCleared hook and finally empties the map.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class ResourceRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        for (ManagedObject managedObject : (Collection<ManagedObject>) this.entries.values()) {
            // The cleared flag is set before anything is closed.
            managedObject.cleared = true;
            HashMap map = managedObject.taggedValues;
            if (map != null) {
                // Each collection is locked while it is iterated, and a null collection is
                // skipped.
                synchronized (map) {
                    Iterator it = managedObject.taggedValues.values().iterator();
                    while (it.hasNext()) {
                        ManagedObject.closeValue(it.next());
                    }
                }
            }
            LinkedHashSet linkedHashSet = managedObject.closeables;
            if (linkedHashSet != null) {
                synchronized (linkedHashSet) {
                    Iterator it2 = managedObject.closeables.iterator();
                    while (it2.hasNext()) {
                        ManagedObject.closeValue((Closeable) it2.next());
                    }
                }
            }
            // onCleared runs only after both of the object's collections have been closed.
            managedObject.onCleared();
        }
        // Entries are removed only after every object has been processed. An exception from a
        // close or a hook leaves the map unchanged.
        this.entries.clear();
    }
}
