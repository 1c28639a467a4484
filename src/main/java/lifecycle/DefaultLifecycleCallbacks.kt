package lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle actions that do nothing, for the events an observer built from separate actions
 * does not handle.
 */
object DefaultOnCreateCallback : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {}
}

object DefaultOnStartCallback : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {}
}

object DefaultOnPauseCallback : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {}
}
