/*
 * Two-stage retry step. Selector 0 only posts a selector-1 copy of itself to the provided
 * executor; any other selector calls retry on the task unless the task's isCancelled flag is set.
 * The cancel check therefore runs on the executor, just before retrying.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
    public final int type;
    public final RetryingTask target;

    public RetryRunnable(final RetryingTask task, final int type) {
        this.type = type;
        this.target = task;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final RetryingTask target = this.target;
        if (type != 0) {
            if (!target.isCancelled) {
                target.retry();
            }
        }
        else {
            ExecutorProvider.getExecutor().execute(new RetryRunnable(target, 1));
        }
    }
}
