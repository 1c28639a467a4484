/*
 * Holds the suspended state of CollectingFlow.collect; label, result and the saved locals let
 * collect resume where it paused.
 */
package unnamed;

import java.io.Serializable;

public final class CollectContinuation extends InterceptableContinuation {
    public int label;
    public Object result;
    public ValueCollector collector;
    public Serializable savedValue;
    public int savedIndex;
    public final CollectingFlow flow;

    public CollectContinuation(CollectingFlow flow, Continuation4 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume of the existing continuation rather than a
        // fresh call, so collect ignores the null collector argument.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
