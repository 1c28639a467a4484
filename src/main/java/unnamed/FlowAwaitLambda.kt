/*
 * Collects the wrapped flow to completion, discarding every emitted value, as a suspending block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class FlowAwaitLambda(val flow: Flow<*>) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		flow.collect()
	}
}
