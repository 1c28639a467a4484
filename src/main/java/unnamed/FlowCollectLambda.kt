/*
 * Runs the coroutine bodies that feed a shared buffer from an upstream flow, with kind choosing
 * the role. A kind-1 instance reads its StartPolicy and takes one of three paths: it collects at
 * once, or it waits until the subscription count matches a predicate and then collects, or it
 * turns the policy's commands into a distinct flow and gives each command to a fresh kind-0
 * instance. A kind-0 instance acts on one ShareCommand by its ordinal. In both kinds, label
 * records where invokeSuspend stopped so that a resume continues from there.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 0 keeps the initial value in state and receives its ShareCommand in argument; any other
 * kind keeps the StartPolicy in state and the initial value in argument, which it passes on to the
 * kind-0 instances it creates.
 */
class FlowCollectLambda private constructor(
    val kind: Int,
    val flow: Collector2,
    val collector: SharedBuffer,
    val state: Any?,
    var argument: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion),
    (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 on first entry, otherwise the suspension to continue
     * after.
     */
    var label: Int = 0

    constructor(
        started: StartPolicy,
        flow: Collector2,
        collector: SharedBuffer,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(1, flow, collector, started, initialValue, completion)

    constructor(
        flow: Collector2,
        collector: SharedBuffer,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(0, flow, collector, initialValue, null, completion)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val command: ShareCommand? = argument as ShareCommand?
                when (label) {
                    0 -> {
                        Helpers.throwOnFailure(result)
                        when (command!!.ordinal) {
                            // start collecting the upstream into the shared buffer
                            0 -> {
                                // The command is dropped before suspending because the collection
                                // no longer needs it; label 1 makes the resumed call just rethrow
                                // a failure and return once the upstream collection ends.
                                argument = null
                                label = 1
                                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            }

                            // Ordinal 1 leaves the buffer untouched.
                            1 -> return Unit

                            // reset the replay cache, or emit the initial value again
                            2 -> {
                                // NoValueMarker.instance marks that no initial value was given, so
                                // the replay cache is cleared instead of receiving a value.
                                if (state === NoValueMarker.instance) {
                                    collector.resetReplay()
                                } else {
                                    collector.tryPush(state)
                                }
                                return Unit
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    1 -> {
                        Helpers.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            else -> {
                val started: StartPolicy = state as StartPolicy
                when (label) {
                    0 -> {
                        Helpers.throwOnFailure(result)
                        // An eager policy collects straight away, whatever the subscription count;
                        // a resume at label 1 only rethrows a failure and returns.
                        if (started === StartPolicies.eagerly) {
                            label = 1
                            if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if (started !== StartPolicies.lazily) {
                            // Any policy other than eager or lazy supplies a command flow derived
                            // from the buffer's subscription count.
                            var commands: Collector2 = started.commands((collector as SharedFlowBase).subscriptionCount())
                            // only wrap when not already distinct with the default selector and equivalence
                            if (commands !is StateLikeFlow) {
                                val keySelector = DistinctDefaults.keySelector
                                val equivalence = DistinctDefaults.equivalence
                                if (commands !is DistinctFlow || commands.keySelector !== keySelector || commands.equivalence !== equivalence) {
                                    commands = DistinctFlow(commands, keySelector, equivalence)
                                }
                            }
                            // Each command is handled by a new kind-0 instance that carries the
                            // initial value taken from argument.
                            val latest: FlowCollectLambda = FlowCollectLambda(flow, collector, argument, null)
                            label = 4
                            val step: MapLatestStep = MapLatestStep(latest, null)
                            // The commands go through LatestTransformFlow with step, then through
                            // buffer with capacity 0, before being collected; label 4 finishes on
                            // resume.
                            val outcome: Any? = Helpers.collectAll(Helpers.buffer(LatestTransformFlow(step, commands), 0), this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // lazily: wait for the first subscriber, then collect
                        val count: CountState = (collector as SharedFlowBase).subscriptionCount()
                        val predicate: ConditionLambda = ConditionLambda(2, null)
                        // A resume at label 2 passes the failure check and then falls through to
                        // label 3, which starts the collection.
                        label = 2
                        if (Helpers.firstMatching(count, predicate, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        Helpers.throwOnFailure(result)
                        return Unit
                    }

                    2 -> Helpers.throwOnFailure(result)

                    3, 4 -> {
                        Helpers.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached from label 0 when the predicate matched without suspending, or from
                // label 2 on resume.
                label = 3
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    /**
     * Kind 0 copies its initial value into the new instance and stores value as the command to act
     * on; other kinds ignore value and copy the policy and the initial value.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0 -> {
                val lambda: FlowCollectLambda = FlowCollectLambda(flow, collector, state, completion)
                lambda.argument = value
                lambda
            }

            else -> {
                val started: StartPolicy = state as StartPolicy
                FlowCollectLambda(started, flow, collector, argument, completion)
            }
        }
    }

    /**
     * Each call builds a fresh instance through create and runs it from label 0, so repeated calls
     * never share label or argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1 as ShareCommand, p2 as Continuation<Any?>) as FlowCollectLambda).invokeSuspend(Unit)
            else -> (create(p1 as LaunchScope, p2 as Continuation<Any?>) as FlowCollectLambda).invokeSuspend(Unit)
        }
    }
}
