/*
 * Funnels every RecyclerView adapter range notification into the single abstract onChanged,
 * whatever its positions, counts or payload. Subclasses therefore react to any data change in the
 * same way.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRangeChangeObserver extends RecyclerView.AdapterDataObserver {
    @Override // androidx.recyclerview.widget.RecyclerView.b
    public abstract void onChanged();

    @Override // androidx.recyclerview.widget.RecyclerView.b
    public final void onItemRangeChanged(int i, int i2) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.b
    public final void onItemRangeInserted(int i, int i2) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.b
    public final void onItemRangeMoved(int i, int i2, int i3) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.b
    public final void onItemRangeRemoved(int i, int i2) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.b
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        onChanged();
    }
}
