/*
 * Passes on only OptInEvent values, typed as such; nulls and other objects are dropped.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class OptInFilteringCollector(private val downstream: FlowCollector<OptInEvent>) :
  FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is OptInEvent) {
      downstream.emit(value)
    }
  }
}
