/*
 * Collects the upstream through a TransformCollector given a fresh ValueRef on every collect call,
 * so separate collections never share that reference.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonTerminatingFlow(val upstream: UpstreamFlow) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val sentinelRef = ValueRef()
        val remapper = TransformCollector(sentinelRef, collector)
        upstream.collect(remapper)
    }
}
