/*
 * Adapts a `FragmentViewBinder` into a `(Fragment) -> T` function. The function binds the
 * fragment's root view by invoking the binder's reflected bind method.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import androidx.fragment.app.Fragment
import unnamed.FragmentViewBinder
import unnamed.ViewBindingMarker

internal class FragmentBindingFunction<T : ViewBindingMarker>(private val binder: FragmentViewBinder<T>) :
    (Fragment) -> T {
    /**
     * `requireView` throws if this is called while the fragment has no view. The null receiver is
     * passed because the method is static.
     */
    override fun invoke(p1: Fragment): T {
        // Calls the generated static bind(View) of the binding class
        @Suppress("UNCHECKED_CAST")
        return (binder.bindMethod.value.invoke(null, p1.requireView())) as T
    }

}
