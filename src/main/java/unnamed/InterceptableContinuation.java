/*
 * Continuation whose context is fixed when it is built, taken from the completion if no context is
 * passed. intercepted lazily wraps this object in a DispatchedContinuation when the context holds
 * an interceptor and caches the result. releaseIntercepted frees that wrapper and stores the
 * Completed sentinel.
 */
package unnamed;

public abstract class InterceptableContinuation extends BaseContinuation {
    private final CoroutineContext _context;
    private transient Continuation4 intercepted;

    public InterceptableContinuation(Continuation4 continuation4) {
        // A null completion gives a null context, and intercepted then fails when it reads that
        // context.
        this(continuation4, continuation4 != null ? continuation4.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = _context;
        return coroutineContext;
    }

    public final Continuation4 intercepted() {
        Continuation4 continuation4 = intercepted;
        // The wrapper is built only on the first call; later calls return the same cached object.
        if (continuation4 == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ScreenKey.INTERCEPTOR_KEY);
            if (continuationInterceptor != null) {
                continuation4 = new DispatchedContinuation((Dispatcher) continuationInterceptor, this);
            } else {
                // With no interceptor in the context, the continuation stands for itself.
                continuation4 = this;
            }
            intercepted = continuation4;
        }
        return continuation4;
    }

    @Override
    public void releaseIntercepted() {
        Continuation4 continuation4 = intercepted;
        // Only a separate dispatched wrapper has reusable state and a cancellable handle to
        // release.
        if (continuation4 != null && continuation4 != this) {
            ContextElement contextElement = getContext().get(ScreenKey.INTERCEPTOR_KEY);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) contextElement;
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation4;
            dispatchedContinuation.releaseReusable();
            DisposableHandle disposableHandle = dispatchedContinuation.getCancellableHandle();
            if (disposableHandle != null) {
                disposableHandle.dispose();
            }
        }
        // Always stores the Completed sentinel; because it is non-null, a later intercepted() call
        // returns it instead of building a new wrapper.
        intercepted = Completed.INSTANCE;
    }

    public InterceptableContinuation(Continuation4 continuation4, CoroutineContext coroutineContext) {
        super(continuation4);
        this._context = coroutineContext;
    }
}
