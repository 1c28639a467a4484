/*
 * Linked-list node with a packed atomic counter: pointer references move it in steps of 65536 and
 * cleaned slots in steps of one. The node counts as cleared once the packed value equals the
 * subclass's getPointerThreshold and it has a next node. All updates go through POINTER_UPDATER,
 * so concurrent changes are applied atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class ReferenceCountedNode extends LinkedNode implements Clearable {
    public static final AtomicIntegerFieldUpdater POINTER_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ReferenceCountedNode.class, "cleanedAndPointers$volatile");
    // Pointer count lives in the upper 16 bits, the lower bits count cleaned slots
    private volatile int cleanedAndPointers$volatile;
    public final long nodeId;

    public ReferenceCountedNode(long nodeId, ReferenceCountedNode referenceCountedNode, int pointers) {
        super(referenceCountedNode);
        this.nodeId = nodeId;
        // Starts with the given pointer count and no cleaned slots; for example, 2 pointers store
        // 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override // unnamed.Clearable
    public final boolean isCleared() {
        return POINTER_UPDATER.get(this) == getPointerThreshold() && getNext() != null;
    }

    public abstract void cleanUp(ExecutionContext context, int index);

    public abstract int getPointerThreshold();

    public final boolean release() {
        // Drops one pointer and returns true only when that drop makes the node cleared. For
        // example, 65539 with threshold 3 becomes 3.
        return POINTER_UPDATER.addAndGet(this, -65536) == getPointerThreshold() && getNext() != null;
    }

    public final void retain() {
        // Adds one cleaned slot. Reaching the threshold removes the node whether or not a next
        // node exists.
        if (POINTER_UPDATER.incrementAndGet(this) == getPointerThreshold()) {
            remove();
        }
    }

    public final boolean tryRetain() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        do {
            atomicIntegerFieldUpdater = POINTER_UPDATER;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == getPointerThreshold() && getNext() != null) {
                return false;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, 65536 + i));
        return true;
    }
}
