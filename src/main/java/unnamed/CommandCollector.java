package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The launch block that collects a flow (the command flow, the route flow); its work is done by the
 * flow's own onEach.
 */
public final class CommandCollector implements Function2 {
    public final Flow flow;

    public CommandCollector(Flow flow, Continuation continuation) {
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return FlowKt.collect(flow, (Continuation) continuation);
    }
}
