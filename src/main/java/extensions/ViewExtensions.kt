package extensions

import android.view.View
import java.util.concurrent.TimeUnit
import unnamed.DebouncedCallbackInvoker

/**
 * Runs listener on a click, then ignores further clicks for a second, so a double tap does not
 * run an action twice.
 */
fun View.throttleClick(listener: View.OnClickListener) {
    val debouncer = DebouncedCallbackInvoker(1L, TimeUnit.SECONDS) { view: Any? -> listener.onClick(view as View) }
    setOnClickListener { debouncer.postCallback(it) }
}
