/*
 * Queue of runnables that starts paused and runs tasks in FIFO order only while it is finished or
 * unpaused. The draining flag makes a nested call to drain, made from within a running task,
 * return immediately. The outer loop still picks up any tasks queued in the meantime.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunnableQueue {
    public final ArrayDeque tasks = new ArrayDeque();
    public boolean finished;
    public boolean draining;
    public boolean paused = true;

    public final void drain() {
        ArrayDeque arrayDeque = this.tasks;
        if (this.draining) {
            return;
        }
        try {
            this.draining = true;
            // Tasks run only while the queue is finished or not paused.
            while (!arrayDeque.isEmpty() && (this.finished || !this.paused)) {
                Runnable runnable = (Runnable) arrayDeque.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            // Resetting the flag in finally lets a later drain run even if a task threw.
            this.draining = false;
        }
    }
}
