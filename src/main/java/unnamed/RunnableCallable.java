/*
 * Adapts a Runnable to a Callable. call runs the task and returns null, and any exception from run
 * propagates.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final Runnable task;

    @Override
    public final Object call() {
        task.run();
        return null;
    }

    public RunnableCallable(Runnable task) {
        this.task = task;
    }
}
