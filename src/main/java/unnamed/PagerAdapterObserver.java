/*
 * Adapter observer that forwards every data-set change to the held adapter as b(true).
 */
package unnamed;

public final class PagerAdapterObserver extends AdapterChangeObserver {
    public final androidx.viewpager2.adapter.b adapter;

    public PagerAdapterObserver(androidx.viewpager2.adapter.b adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        adapter.b(true);
    }
}
