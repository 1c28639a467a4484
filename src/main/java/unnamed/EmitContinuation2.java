/*
 * Holds the state of a suspended emit call; on resume it stores the result, marks label and
 * re-enters collector.emit with itself.
 */
package unnamed;

public final class EmitContinuation2 extends InterceptableContinuation {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public EmitContinuation2(EmittingCollector collector, Continuation4 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit that it is being resumed through this continuation and
        // should reuse it rather than create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
