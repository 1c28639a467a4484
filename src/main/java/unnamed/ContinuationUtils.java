/*
 * Helpers that create, intercept and start continuations for a Function2 block. The wrapper is
 * picked by whether the completion's context is exactly IoDispatcher.INSTANCE; other contexts get
 * wrappers that carry that context.
 */
package unnamed;

public class ContinuationUtils {

    public static Continuation4 createCoroutine(Function2 block, Continuation4 probeCompletion, Continuation4 completion) {
        // A block that is already a BaseContinuation builds its own continuation, so only other
        // Function2 values are wrapped here.
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(probeCompletion, completion);
        } else {
            CoroutineContext context = completion.getContext();
            // This is an identity check, so only that exact singleton selects the restricted
            // wrapper.
            if (context == IoDispatcher.INSTANCE) {
                return new RestrictedLambdaContinuation(completion, block, probeCompletion);
            } else {
                return new LambdaContinuation(completion, context, block, probeCompletion);
            }
        }
    }

    public static Continuation4 interceptContinuation(Continuation4 continuation) {
        InterceptableContinuation continuationImpl = continuation instanceof InterceptableContinuation ? (InterceptableContinuation) continuation : null;
        // Non-interceptable continuations, and those whose intercepted() returns null, come back
        // unchanged.
        if (continuationImpl == null) {
            return continuation;
        }
        Continuation4 intercepted = continuationImpl.intercepted();
        return intercepted != null ? intercepted : continuation;
    }

    public static Object runSuspend(Continuation4 completion, Function2 block, Object receiver) {
        CoroutineContext context = completion.getContext();
        BaseContinuation coroutine;
        if (context == IoDispatcher.INSTANCE) {
            coroutine = new ThrowOnFailureContinuation(completion);
        } else {
            coroutine = new ContextThrowOnFailureContinuation(completion, context);
        }
        // Confirms the block takes two arguments, then calls it with the receiver and the wrapped
        // completion and returns its result as is.
        ArityChecks.checkArity(2, block);
        return block.invoke(receiver, coroutine);
    }
}
