package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Told each time the host activity sets its content view.
 */
interface ContentViewHandler {
    fun setContentView(layoutResID: Int)

    fun setContentView(view: View)

    fun setContentView(view: View, params: ViewGroup.LayoutParams?)
}
