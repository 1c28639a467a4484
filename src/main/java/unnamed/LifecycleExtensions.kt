@file:JvmName("LifecycleExtensions")

package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs block at once when this lifecycle is at least CREATED, otherwise once it gets there; a
 * lifecycle that is destroyed first never runs it.
 */
fun Lifecycle.runWhenCreated(block: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.CREATED)) {
        block()
        return
    }
    if (currentState == Lifecycle.State.DESTROYED) return
    addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            removeObserver(this)
            block()
        }
    })
}
