/*
 * Resumption frame for EmittingCollector.emit: on resume it stores the result, sets the top bit of
 * resumeState, and re-enters emit with itself and a null value.
 */
package unnamed;

public final class EmitterContinuation extends InterceptableContinuation {
    public Object pendingValue;
    public final EmittingCollector collector;
    public Object result;
    public int resumeState;

    public EmitterContinuation(EmittingCollector instance, Continuation4 continuation) {
        super(continuation);
        this.collector = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
