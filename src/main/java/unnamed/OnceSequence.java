/*
 * Wraps another sequence so that only the first iterator() call gets its iterator. Because
 * getAndSet(null) clears the reference atomically, at most one caller among concurrent ones
 * receives it, and later calls reach the illegal-state path.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

// Purpose: This class represents a sequence that can be consumed only once.

public final class OnceSequence implements ItemSequence {
    public final AtomicReference sequence;

    public OnceSequence(ItemSequence source) {
        this.sequence = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence current = (ItemSequence)this.sequence.getAndSet(null);
        if (current != null) {
            return current.iterator();
        } else {
            DispatchingHandler.throwIllegalStateWithText("This sequence can be consumed only once.");
            return null;
        }
    }
}
