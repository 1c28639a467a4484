/*
 * A ScopedJob whose handleJobException always returns false, so it reports every job exception as
 * not handled by itself.
 */
package unnamed;

public final class IgnoringErrorHandler extends ScopedJob {

    @Override
    public final boolean handleJobException(Throwable throwable) {
        return false;
    }

    public IgnoringErrorHandler(ExecutionContext coroutineScope, ResumeCallback consumer) {
        super(coroutineScope, consumer);
    }
}
