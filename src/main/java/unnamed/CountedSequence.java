/*
 * Pairs a sequence with a non-negative count. Iteration is done by CountedSequenceIterator over
 * this instance, and offset builds a new instance with the counts combined.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements ValueSequence {
    public final ValueSequence sequence;
    public final int count;

    public CountedSequence(ValueSequence sequence, int count) {
        sequence.getClass();
        this.sequence = sequence;
        this.count = count;
        if (count < 0) {
            ArgumentErrors.raise(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    public final ValueSequence offset(int n) {
        // E.g. count 5 and n 3 give a sequence over the same source with count 8. A sum that
        // overflows past Integer.MAX_VALUE goes negative and takes the nesting branch.
        int total = this.count + n;
        // on overflow wrap this sequence instead of adding up the counts
        if (total < 0) {
            return new CountedSequence(this, n);
        }
        return new CountedSequence(this.sequence, total);
    }

    @Override
    public final Iterator iterator() {
        return new CountedSequenceIterator(this);
    }
}
