/*
 * Adapts an ArrayCollection to IndexBasedIterator: items are read with elementAt and released with
 * removeAt on the source.
 */
package unnamed;

public final class DelegatingItemList extends IndexBasedIterator {
    public final ArrayCollection source;

    public DelegatingItemList(ArrayCollection collection) {
        // The size passed to the base class is read once, here.
        super(collection.size);
        this.source = collection;
    }

    @Override
    public final Object getItem(int i) {
        return this.source.elementAt(i);
    }

    @Override
    public final void releaseItem(int i) {
        this.source.removeAt(i);
    }
}
