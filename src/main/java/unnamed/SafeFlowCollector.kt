/*
 * Runs a transform against a checked wrapper of the target sink, then hands the unwrapped sink to
 * a downstream collector. collect is a hand-written state machine on an OnStartContinuation frame.
 * Label 0 wraps the sink with the frame's context and runs the transform, label 1 resumes after
 * the transform suspended, and label 2 finishes after the downstream collection. The wrapper is
 * released on every path out of the transform, success or failure, before downstream.collect runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SafeFlowCollector(
    val transform: (Any?, Any?) -> Any?,
    val downstream: Collector2
) : Collector2 {
    override fun collect(
        collector: ValueSink?,
        continuation: Continuation<Any?>
    ): Any? {
        // Reuse the suspended frame on resume, otherwise start a new one
        val frame: OnStartContinuation
        // A set sign bit in label marks a frame that is coming back through its own resume.
        // Clearing the bit and reusing the frame keeps the fields saved before suspending, while
        // any other continuation gets a new frame.
        if (continuation is OnStartContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = OnStartContinuation(this, continuation)
        }
        val result: Any? = frame.result
        var target: ValueSink? = collector
        val safeCollector: CheckedCollector
        var savedInt: Int = 0
        when (frame.label) {
            0 -> {
                Helpers.throwOnFailure(result)
                safeCollector = CheckedCollector(target, frame.context)
                try {
                    // Sink and wrapper are saved in the frame so that label 1 can restore them
                    // after the transform resumes.
                    frame.collector = target
                    frame.safeCollector = safeCollector
                    frame.savedInt = 0
                    frame.label = 1
                    if (transform.invoke(safeCollector, frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw e
                }
            }

            1 -> {
                savedInt = frame.savedInt
                safeCollector = frame.safeCollector!!
                val savedCollector: ValueSink? = frame.collector
                try {
                    Helpers.throwOnFailure(result)
                    target = savedCollector
                } catch (e: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw e
                }
            }

            2 -> {
                Helpers.throwOnFailure(result)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        safeCollector.releaseIntercepted()
        // References are cleared before the downstream call because a resume at label 2 needs
        // neither.
        frame.collector = null
        frame.safeCollector = null
        frame.savedInt = savedInt
        frame.label = 2
        if (downstream.collect(target, frame) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
