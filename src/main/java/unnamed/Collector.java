/*
 * Contract for collecting into a FlowCollector, resuming through the given Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Collector {
    Object collect(FlowCollector collector, Continuation continuation);
}
