/*
 * A base for entry-set views of a map. contains and remove return false for anything that is not a
 * Map.Entry and send the rest to containsEntry and removeEntry. By default removeEntry falls back
 * to the superclass remove.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetBase extends MutableSetBase {

    public EntrySetBase() {

        super(0);
    }

    @Override
    public final boolean contains(Object object) {

        return object instanceof Map.Entry && this.containsEntry(((Map.Entry) object));
    }

    public abstract boolean containsEntry(Map.Entry entry);

    public boolean removeEntry(Map.Entry entry) {

        return super.remove(entry);
    }

    @Override
    public final boolean remove(Object object) {

        return object instanceof Map.Entry && this.removeEntry(((Map.Entry) object));
    }
}
