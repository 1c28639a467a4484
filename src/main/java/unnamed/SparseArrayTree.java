package unnamed;

import android.util.SparseArray;

public final class SparseArrayTree {
    public final SparseArray children;
    public CodepointSequence key;

    public SparseArrayTree(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /**
     * Adds one node per codepoint from start to end inclusive; the node for end stores the
     * sequence, and inserting it again replaces the stored sequence.
     */
    public final void insert(CodepointSequence sequence, int start, int end) {
        SparseArray sparseArray = this.children;
        SparseArrayTree child = sparseArray == null ? null : (SparseArrayTree) sparseArray.get(sequence.codepointAt(start));
        if (child == null) {
            child = new SparseArrayTree(1);
            this.children.put(sequence.codepointAt(start), child);
        }
        if (end > start) {
            child.insert(sequence, start + 1, end);
        } else {
            child.key = sequence;
        }
    }
}
