/*
 * Holds the state of a suspended DataFetcher.fetch call. label tracks the resume point and the
 * saved fields keep locals across suspension. On resume it stores the result, flags label and
 * calls fetch again with itself.
 */
package unnamed;

import java.io.Serializable;

public final class FetchContinuation extends InterceptableContinuation {
    public int label;
    public Object savedValue;
    public Object savedKey;
    public Serializable savedData;
    public MutableHolder savedHolder;
    public boolean savedFlag;
    public int savedIndex;
    public Object result;
    public final DataFetcher fetcher;

    public FetchContinuation(DataFetcher fetcher, InterceptableContinuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetch continues from label with this object instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return DataFetcher.fetch(this.fetcher, false, this);
    }
}
