/*
 * Runs a two-argument block as a task step. It passes the suspend marker through unchanged and
 * replaces any other result with UnitValue.INSTANCE.
 */
package unnamed;

public final class SuspendingAction extends SuspendingTask {
    public final TwoArgFunction block;

    public SuspendingAction(TwoArgFunction action) {
        this.block = action;
    }

    @Override
    public final Object doWork(WorkScope ctx, CallContinuation continuation) {
        Object result = block.invoke(ctx, continuation);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
