/*
 * Holds the suspended state of EmittingCollector.emit, so emit can resume from its saved label and
 * result.
 */
package unnamed;

public final class EmitContinuation extends InterceptableContinuation {
    public int label;
    public Object result;
    public final EmittingCollector collector;

    public EmitContinuation(EmittingCollector collector, Continuation4 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so emit reuses this continuation instead of the null value
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
