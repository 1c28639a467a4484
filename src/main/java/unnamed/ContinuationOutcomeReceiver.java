/*
 * Bridges a platform OutcomeReceiver to a Kotlin coroutine continuation. The first outcome,
 * whether an error or a result, resumes the continuation and any later outcome is dropped. The
 * inherited AtomicBoolean is the received flag, and compareAndSet flips it once, so the
 * continuation resumes at most once even when the two callbacks race.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver
{
    public final Continuation continuation;
    
    public ContinuationOutcomeReceiver(final Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }
    
    public final void onError(final Throwable error) {
        if (this.compareAndSet(false, true)) {
            // Wraps the error as a failed Result, so the suspended caller sees it thrown when it
            // resumes.
            final Object failure = ResultKt.createFailure(error);
            this.continuation.resumeWith(failure);
        }
    }
    
    public final void onResult(final Object result) {
        if (this.compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }
    
    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + this.get() + ")";
    }
}
