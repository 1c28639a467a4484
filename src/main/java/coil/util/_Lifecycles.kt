/*
 * Suspends until the lifecycle reaches STARTED, using a one-shot observer whose onStart resumes
 * the coroutine; the finally block removes it after resumption, cancellation or failure.
 */
package coil.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend inline fun Lifecycle.observeStarted() {
    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine { continuation ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // If the lifecycle is already started, adding the observer dispatches onStart
                    // at once, so this returns without waiting.
                    continuation.resume(Unit)
                }
            }.also(::addObserver)
        }
    } finally {
        observer?.let(::removeObserver)
    }
}
