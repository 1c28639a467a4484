package app.viewbinding.activity

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Provides a binding instance for the provided viewBindingClass using the provided viewProvider
 * as the root view.
 *
 * The instance is created through the static bind(View) method of the view binding class,
 * which is looked up by reflection.
 */
class ActivityViewBinder<T : ViewBinding>(
    private val viewBindingClass: Class<T>,
    private val viewProvider: (Activity) -> View,
) {

    /**
     * Lazily retrieved reference to the static bind method for the configured view binding type.
     */
    private val binderMethod = lazy(LazyThreadSafetyMode.NONE) {
        // getMethod finds only public methods, so a binding class without a public static
        // bind(View) throws NoSuchMethodException here on the first bind call. The lazy holder is
        // unsynchronized, so calls belong on one thread.
        viewBindingClass.getMethod("bind", View::class.java)
    }

    /**
     * Gets the root view of the current [Activity] and uses reflection to get the view binding
     * instance that it belongs to.
     */
    fun bind(activity: Activity): T {
        val view = viewProvider(activity)
        // The receiver is null because bind is static. The cast is unchecked.
        return binderMethod.value(null, view) as T
    }
}
