/*
 * Forwards each value to the delegate. Any throwable it raises is stored in the shared holder and
 * then rethrown, so code holding that reference can see the failure.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class GuardedFlowCollector(
    val delegate: FlowCollector<Any?>,
    val exceptionHolder: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            delegate.emit(value)
        } catch (t: Throwable) {
            // Remember the failure before passing it on
            exceptionHolder.element = t
            throw t
        }
    }
}
