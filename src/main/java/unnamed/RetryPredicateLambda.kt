/*
 * A retry rule for a flow: attempts 0 through 9 defer to the wrapped predicate, and attempt 10 or
 * later always stops retrying.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RetryPredicateLambda(val predicate: suspend (Throwable) -> Boolean) :
	suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {
	override suspend operator fun invoke(
		collector: FlowCollector<Any?>,
		cause: Throwable,
		attempt: Long
	): Boolean {
		return if (attempt < 10L) predicate(cause) else false
	}
}
