package unnamed;

public final class ThrowOnFailureContinuation extends RestrictedContinuation {
    public ThrowOnFailureContinuation(Continuation4 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; any other value passes through unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
