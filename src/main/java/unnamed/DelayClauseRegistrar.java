/*
 * Singleton function reference that registers a DelayClause with a select. A non-positive delay
 * completes the select at once with Unit. Otherwise a timeout is scheduled on the Delay taken from
 * the select's context, and its handle is stored on the select.
 */
package unnamed;

public final class DelayClauseRegistrar extends FunctionReferenceImpl
        implements Function3 {
    public static final DelayClauseRegistrar INSTANCE = new DelayClauseRegistrar(3, DelayClause.class, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0);

    public DelayClauseRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object clause, Object selectInstance, Object param) {
        DelayClause delayClause = (DelayClause) clause;
        SelectInstance select = (SelectInstance) selectInstance;

        long timeMillis = delayClause.timeMillis;
        // For example, timeMillis 0 or -5 sets the result directly and schedules nothing.
        if (timeMillis <= 0) {
            ((SelectInstanceImpl) select).result = Unit.INSTANCE;
        } else {
            DelayRunnable delayRunnable = new DelayRunnable(8, select, delayClause);

            SelectInstanceImpl selectImpl = (SelectInstanceImpl) select;
            CoroutineContext context = selectImpl.context;
            Delay delay = CoroutineHelpers.getDelay(context);
            // The handle is stored on the select so the pending timeout can be disposed if another
            // clause wins.
            DisposableHandle handle = delay.invokeOnTimeout(timeMillis, delayRunnable, context);
            selectImpl.handle = handle;
        }
        return Unit.INSTANCE;
    }
}
