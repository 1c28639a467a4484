/*
 * Schedules tasks from WorkQueues onto a cached thread pool. readyQueues holds idle queues with
 * pending tasks, and executingQueues holds queues whose active task is running. takeNextTask hands
 * out the earliest due task, or lets one thread wait as coordinator until the nearest delayed task
 * is due. runTask runs a task and calls endTask, which reschedules the task when runOnce returns a
 * delay other than -1. endTask, takeNextTask and kickCoordinator use wait and notify on the
 * runner, so callers must hold its monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner INSTANCE;
    public static final Companion Companion = new Companion(null);
    public static final Logger logger;
    public final TaskBackend backend;
    public final TaskRunnable runnable = new TaskRunnable(this, 5);
    /**
     * Queue ids count up from 10000 and become part of each queue's name.
     */
    public int nextQueueId = 10000;
    public final ArrayList readyQueues = new ArrayList();
    public final ArrayList executingQueues = new ArrayList();
    public boolean coordinatorWaiting;
    public long nextExecuteNanoTime;

    static {
        String str = RuntimeHelpers.joinString(" TaskRunner", SharedUtils.namePrefix);
        NamedThreadFactory threadFactory = new NamedThreadFactory(str, true);
        INSTANCE = new TaskRunner(new ThreadPoolBackend(threadFactory));
        Logger classLogger = Logger.getLogger(TaskRunner.class.getName());
        classLogger.getClass();
        logger = classLogger;
    }

    public TaskRunner(TaskBackend taskBackend) {
        taskBackend.getClass();
        this.backend = taskBackend;
    }

    /**
     * The thread carries the task's name while the task runs and gets its old name back
     * afterwards. If runOnce throws, delayNanos stays -1, so endTask does not reschedule the task.
     */
    public static final void runTask(TaskRunner taskRunner, Task2 task) {
        byte[] bytes = SharedUtils.BYTES;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(task.name);
        long delayNanos = -1;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable throwable) {
            synchronized (taskRunner) {
                taskRunner.endTask(task, delayNanos);
                currentThread.setName(name);
                throw throwable;
            }
        }
        synchronized (taskRunner) {
            taskRunner.endTask(task, delayNanos);
        }
        currentThread.setName(name);
    }

    public final void endTask(Task2 task, long delayNanos) {
        byte[] bytes = SharedUtils.BYTES;
        WorkQueue taskQueue = task.queue;
        taskQueue.getClass();
        // The task must be its queue's active task; otherwise the check fails.
        if (taskQueue.activeTask == task) {
            boolean cancelActive = taskQueue.cancelActiveTask;
            taskQueue.cancelActiveTask = false;
            taskQueue.activeTask = null;
            this.executingQueues.remove(taskQueue);
            // A periodic task is queued again only when it returned a delay, was not cancelled
            // while running, and its queue isn't shut down.
            if (delayNanos != -1 && !cancelActive && !taskQueue.shutdown) {
                taskQueue.schedule(task, delayNanos, true);
            }
            // A queue that still has pending tasks goes back to readyQueues for the next
            // takeNextTask.
            if (!taskQueue.pendingTasks.isEmpty()) {
                this.readyQueues.add(taskQueue);
                return;
            }
            return;
        }
        DispatchingHandler.throwIllegalStateWithText("Check failed.");
    }

    /**
     * Loops until it can return a due task, or returns null when nothing is ready or another
     * thread already waits as coordinator.
     */
    public final Task2 takeNextTask() {
        byte[] bytes = SharedUtils.BYTES;
        while (true) {
            ArrayList readyList = this.readyQueues;
            if (readyList.isEmpty()) {
                return null;
            }
            long nanoTime = System.nanoTime();
            long minDelayNanos = Long.MAX_VALUE;
            boolean shouldNotify = true;
            Task2 task = null;
            boolean multipleReady = false;
            for (Object item : readyList) {
                WorkQueue taskQueue = (WorkQueue) item;
                Task2 candidate = (Task2) taskQueue.pendingTasks.get(0);
                // Only the head task of each ready queue is considered. A head due 3 ms from now
                // gives 3,000,000 ns, and an overdue one clamps to 0.
                long delayNanos = Math.max(0L, candidate.nextExecuteNanoTime - nanoTime);
                if (delayNanos <= 0) {
                    if (task != null) {
                        multipleReady = true;
                        break;
                    }
                    task = candidate;
                } else {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                }
            }
            ArrayList executingList = this.executingQueues;
            if (task != null) {
                byte[] taskBytes = SharedUtils.BYTES;
                task.nextExecuteNanoTime = -1L;
                WorkQueue selectedQueue = task.queue;
                selectedQueue.getClass();
                selectedQueue.pendingTasks.remove(task);
                readyList.remove(selectedQueue);
                selectedQueue.activeTask = task;
                executingList.add(selectedQueue);
                // A second due task, or remaining queues with no waiting coordinator, starts one
                // more worker so the work keeps moving.
                if (multipleReady || (!this.coordinatorWaiting && !readyList.isEmpty())) {
                    TaskRunnable taskRunnable = this.runnable;
                    taskRunnable.getClass();
                    ((ThreadPoolBackend) this.backend).executor.execute(taskRunnable);
                }
                return task;
            }
            if (this.coordinatorWaiting) {
                // The waiting coordinator is woken only if this pass found a task due sooner than
                // its planned wake time.
                if (minDelayNanos >= this.nextExecuteNanoTime - nanoTime) {
                    shouldNotify = false;
                }
                if (shouldNotify) {
                    notify();
                }
                return null;
            }
            this.coordinatorWaiting = true;
            this.nextExecuteNanoTime = nanoTime + minDelayNanos;
            try {
                try {
                    // Object.wait takes millis plus extra nanos, so 2,500,000 ns becomes 2 ms and
                    // 500,000 ns. A zero delay skips waiting, because wait(0, 0) would block
                    // forever.
                    long waitMillis = minDelayNanos / 1000000;
                    long waitNanos = minDelayNanos - (1000000 * waitMillis);
                    if (waitMillis > 0 || minDelayNanos > 0) {
                        wait(waitMillis, (int) waitNanos);
                    }
                } catch (InterruptedException interrupted) {
                    // On interrupt, every executing and ready queue is cancelled, and ready queues
                    // left with no tasks are removed.
                    for (int size = executingList.size() - 1; -1 < size; size--) {
                        ((WorkQueue) executingList.get(size)).cancelAll();
                    }
                    for (int index = readyList.size() - 1; -1 < index; index--) {
                        WorkQueue readyQueue = (WorkQueue) readyList.get(index);
                        readyQueue.cancelAll();
                        if (readyQueue.pendingTasks.isEmpty()) {
                            readyList.remove(index);
                        }
                    }
                }
            } finally {
                // Cleared even after an interrupt, so the next pass can become coordinator again.
                this.coordinatorWaiting = false;
            }
        }
    }

    /**
     * An idle queue is added to readyQueues if it has pending tasks and removed if not. Then a
     * waiting coordinator is woken, or a worker is started if none waits.
     */
    public final void kickCoordinator(WorkQueue taskQueue) {
        taskQueue.getClass();
        byte[] bytes = SharedUtils.BYTES;
        if (taskQueue.activeTask == null) {
            boolean isEmpty = taskQueue.pendingTasks.isEmpty();
            ArrayList readyList = this.readyQueues;
            if (!isEmpty) {
                readyList.getClass();
                if (!readyList.contains(taskQueue)) {
                    readyList.add(taskQueue);
                }
            } else {
                readyList.remove(taskQueue);
            }
        }
        if (this.coordinatorWaiting) {
            notify();
            return;
        }
        TaskRunnable taskRunnable = this.runnable;
        taskRunnable.getClass();
        ((ThreadPoolBackend) this.backend).executor.execute(taskRunnable);
    }

    public final WorkQueue newQueue() {
        int i;
        synchronized (this) {
            i = this.nextQueueId;
            this.nextQueueId = i + 1;
        }
        return new WorkQueue(this, RuntimeHelpers.joinNumber(i, "Q"));
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    public static final class ThreadPoolBackend implements TaskBackend {
        public final ThreadPoolExecutor executor;

        public ThreadPoolBackend(ThreadFactory threadFactory) {
            threadFactory.getClass();
            // No core threads, unbounded maximum and a SynchronousQueue mean each submit either
            // reuses an idle thread or starts a new one. Idle threads end after 60 seconds.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
        }
    }
}
