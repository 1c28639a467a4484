package app.viewbinding.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Provides a binding instance for the provided viewBindingClass using the item view of a
 * [RecyclerView.ViewHolder] as the root view.
 *
 * The instance is created through the static bind(View) method of the view binding class,
 * which is looked up by reflection.
 */
class ViewHolderViewBinder<T : ViewBinding>(private val viewBindingClass: Class<T>) {

    /**
     * Lazily retrieved reference to the static bind method for the configured view binding type.
     */
    private val binderMethod = lazy(LazyThreadSafetyMode.NONE) {
        // The lookup runs once, on the first bind call. It throws NoSuchMethodException if no
        // public static bind(View) exists. The lazy holder is unsynchronized, so use a single
        // thread.
        viewBindingClass.getMethod("bind", View::class.java)
    }

    /**
     * Uses reflection to get the view binding instance that the item view of the given
     * [RecyclerView.ViewHolder] belongs to.
     */
    fun bind(viewHolder: RecyclerView.ViewHolder): T {
        // Null receiver because bind is static. Nothing checks the result against T here.
        @Suppress("UNCHECKED_CAST")
        return binderMethod.value(null, viewHolder.itemView) as T
    }
}
