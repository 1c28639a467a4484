package unnamed

import android.app.Activity
import kotlin.reflect.KProperty

/**
 * Binding of an activity's content view, made by [bind] on first read (after setContentView) and kept.
 */
class ActivityViewBindingDelegate<T : Any>(private val bind: (Activity) -> T) {
    private var binding: T? = null

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}
