package unnamed;

public final class ErrorHandlerReference extends FunctionReference implements Function1 {
    public ErrorHandlerReference(CompletionHandler handler) {
        // Arity 1: wraps the handler as a one-argument function.
        super(1, handler, CompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((CompletionHandler) this.receiver).handle((Throwable) obj);
        // Always returns Unit after the handler runs.
        return Unit.INSTANCE;
    }
}
