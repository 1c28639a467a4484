/*
 * Trie keyed by code point: each node maps the next code point to a child, and a node may hold the
 * sequence that ends there.
 */
package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.EmojiMetadata;

public final class SparseArrayTree {
    public final SparseArray children;
    public EmojiMetadata key;

    public SparseArrayTree(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void insert(EmojiMetadata sequence, int start, int end) {
        SparseArray sparseArray = this.children;
        SparseArrayTree child = sparseArray == null ? null : (SparseArrayTree) sparseArray.get(sequence.getCodepointAt(start));
        if (child == null) {
            child = new SparseArrayTree(1);
            this.children.put(sequence.getCodepointAt(start), child);
        }
        // End is inclusive: inserting with start 0 and end 1 creates nodes for code points 0 and 1
        // and stores the sequence on the second.
        if (end > start) {
            child.insert(sequence, start + 1, end);
        } else {
            child.key = sequence;
        }
    }
}
