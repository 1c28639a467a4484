/*
 * Flow operator that routes collection into the subclass's produce method along one of three
 * paths. When capacity is -3 and the merged context equals the caller's, produce runs in place.
 * When only the dispatcher matches, it runs undispatched in the merged context. Otherwise the base
 * collect handles it. collectTo wraps a pipe scope in a SendingCollector for produce. Every path
 * returns the suspended marker unchanged and maps any other result to Unit.
 */
package unnamed;

public abstract class ChannelFlowOperator extends ChannelFlowBase {
    public final Collector transformer;

    public ChannelFlowOperator(Collector collector, CoroutineContext coroutineContext, int i, BufferOverflow onBufferOverflow) {
        super(coroutineContext, i, onBufferOverflow);
        this.transformer = collector;
    }

    public abstract Object produce(FlowCollector flowCollector, Continuation4 continuation);

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation4 continuation) {
        // Only the capacity value -3 can take the direct paths; any other value goes straight to
        // the base collect.
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            Boolean bool = Boolean.FALSE;
            ContextFoldOperation foldOperation = new ContextFoldOperation(1);
            CoroutineContext coroutineContext = this.flowContext;
            // The fold decides how the flow's context is merged: a true result uses
            // CoroutineContexts.combine, otherwise the flow context is simply added onto the
            // caller's.
            CoroutineContext collectContext = (Boolean) coroutineContext.fold(bool, foldOperation) ? CoroutineContexts.combine(context, coroutineContext, false) : context.plus(coroutineContext);

            // An unchanged context needs no switching, so produce runs directly with the caller's
            // collector.
            if (ConfigReader.areEqual(collectContext, context)) {
                Object produce = produce(flowCollector, continuation);
                return produce == CoroutineSingletons.COROUTINE_SUSPENDED ? produce : Unit.INSTANCE;
            }

            ScreenKey coroutineDispatcher = ScreenKey.INSTANCE;
            // Only the dispatcher element is compared; when it matches, the collector is wrapped
            // with the caller's context and produce runs in the new context without redispatching.
            if (ConfigReader.areEqual(collectContext.get(coroutineDispatcher), context.get(coroutineDispatcher))) {
                FlowCollector undispatchedFlowCollector = FlowInternals.undispatchedCollector(flowCollector, continuation.getContext());
                Object result = FlowInternals.runUndispatched(collectContext, undispatchedFlowCollector, new FeedbackSubmitContinuation(this, null, 1), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }

        // Reached for other capacities or a different dispatcher.
        Object collect = super.collect(flowCollector, continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(Pipe scope, Continuation4 continuation) {
        Object produce = produce(new SendingCollector(scope), continuation);
        return produce == CoroutineSingletons.COROUTINE_SUSPENDED ? produce : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return this.transformer + " -> " + super.toString();
    }
}
