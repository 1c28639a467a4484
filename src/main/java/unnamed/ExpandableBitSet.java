/*
 * Growable bit list stored as a chain of 64-bit nodes: each node holds indices 0–63 and hands
 * larger indices, minus 64, to the next node. Insert shifts higher bits up and carries the old bit
 * 63 into the next node. Remove shifts them down and pulls the next node's bit 0 into bit 63, so
 * indices stay contiguous like a list. Setting, reading, inserting and removing past the last node
 * allocate new nodes; clearBit and countBitsBelow do not.
 */
package unnamed;

public final class ExpandableBitSet {
    public ExpandableBitSet next;
    public long bits = 0;

    public final void allocateNext() {
        if (next == null) next = new ExpandableBitSet();
    }

    public final void clearBit(int index) {
        if (index >= 64) {
            ExpandableBitSet expandableBitSet = this.next;
            if (expandableBitSet != null) {
                expandableBitSet.clearBit(index - 64);
                return;
            }
            return;
        }
        bits &= ~(1L << index);
    }

    public final void clearAll() {
        bits = 0;
        ExpandableBitSet expandableBitSet = this.next;
        if (expandableBitSet != null) {
            expandableBitSet.clearAll();
        }
    }

    /**
     * Counts set bits at indices below i2 across the chain; e.g. bits 0b1011 with i2 = 2 masks to
     * 0b11 and returns 2.
     */
    public final int countBitsBelow(int i2) {
        ExpandableBitSet expandableBitSet = this.next;
        if (expandableBitSet == null) {
            long j2 = this.bits;
            return i2 >= 64 ? Long.bitCount(j2) : Long.bitCount(((1L << i2) - 1) & j2);
        }
        if (i2 < 64) {
            return Long.bitCount(((1L << i2) - 1) & this.bits);
        }
        return Long.bitCount(this.bits) + expandableBitSet.countBitsBelow(i2 - 64);
    }

    public final boolean getBit(int index) {
        if (index < 64) {
            return (bits & (1L << index)) != 0;
        }
        allocateNext();
        return next.getBit(index - 64);
    }

    public final void insertBit(int index, boolean z) {
        if (index >= 64) {
            allocateNext();
            next.insertBit(index - 64, z);
            return;
        }
        // Bit 63 is saved before the shift drops it so it can be carried forward.
        boolean z2 = (bits & Long.MIN_VALUE) != 0;
        long j2 = (1L << index) - 1;
        // Bits below index stay put and the rest move up one; e.g. bits 0b101 with index 1 become
        // 0b1001 before the new bit is written.
        bits = (bits & (~j2)) << 1 | (bits & j2);
        if (z) {
            setBit(index);
        } else {
            clearBit(index);
        }
        // The carry is pushed even when it is zero if a next node exists, so that node's bits
        // shift up too.
        if (z2 || next != null) {
            allocateNext();
            next.insertBit(0, z2);
        }
    }

    public final boolean removeBit(int index) {
        if (index >= 64) {
            allocateNext();
            return this.next.removeBit(index - 64);
        }

        long j2 = 1L << index;
        boolean z = (this.bits & j2) != 0;
        this.bits = (this.bits & (~j2));
        long j3 = j2 - 1;
        // Rotating the upper part right moves it down one; bit 63 comes out zero because the
        // removed bit was cleared first.
        this.bits = (this.bits & j3) | Long.rotateRight(this.bits & (~j3), 1);
        ExpandableBitSet expandableBitSet = this.next;
        // The next node's first bit fills bit 63 and is then removed there, shifting the whole
        // chain down by one.
        if (expandableBitSet != null) {
            if (expandableBitSet.getBit(0)) {
                setBit(63);
            }
            this.next.removeBit(0);
        }
        return z;
    }

    public final void setBit(int index) {
        if (index < 64) {
            bits |= (1L << index);
        } else {
            allocateNext();
            next.setBit(index - 64);
        }
    }

    @Override
    public final String toString() {
        if (next == null) {
            return Long.toBinaryString(bits);
        }
        // Higher nodes print first, joined by "xx".
        return next.toString() + "xx" + Long.toBinaryString(bits);
    }
}
