/*
 * Enumerates exactly four maps, with position counting the ones already returned. In mode 0 each
 * map indexes one table of CacheTables.entryTables by entry name, while any other mode yields four
 * empty HashMaps.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class CacheMapEnumeration implements Enumeration {
    public int position = 0;
    public final /* synthetic */ int mode;

    public /* synthetic */ CacheMapEnumeration(int i) {
        this.mode = i;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        // Both branches stop after four elements, so the mode only changes what nextElement
        // returns.
        switch (this.mode) {
            case 0: {
                CacheEntry[] entries = CacheTables.allEntries;
                return this.position < 4;
            }
            default: {
                CacheEntry[] entries = CacheTables.allEntries;
                return this.position < 4;
            }
        }
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                // When entries share a name, the last one in table order is kept, since put
                // replaces the earlier one.
                for (CacheEntry cacheEntry : CacheTables.entryTables[this.position]) {
                    hashMap.put(cacheEntry.name, cacheEntry);
                }
                this.position++;
                return hashMap;
            default:
                this.position++;
                return new HashMap();
        }
    }
}
