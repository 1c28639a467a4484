/*
 * Continuation whose resume rethrows the exception carried by a failed Result and otherwise
 * returns the resumed value unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ThrowOnFailureContinuation extends RestrictedContinuationImpl {
    public ThrowOnFailureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
