/*
 * Bridges an UploadDataProvider's asynchronous callbacks to read and rewind work run on a separate
 * executor. The read and rewind success callbacks check the expected state atomically, then
 * schedule the read task that the subclass builds, through executeOnExecutor. Errors from either
 * callback, and submissions the upload executor rejects, go to the subclass's handleError. Both
 * executor paths wrap submission in a tracing section that is ended even when submission throws.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public abstract class BaseUploadDataSink extends UploadDataSink {

    public final UploadProviderWrapper provider;

    // State 0 awaits a read result and state 1 a rewind; both move on to state 2.
    public final AtomicInteger state = new AtomicInteger(3);

    public final Executor executor;

    public final UploadExecutor uploadExecutor;

    public ByteBuffer buffer;

    public int retryCount;

    public long bytesRead;

    public long bytesTotal;

    public BaseUploadDataSink(Executor delegateExecutor, Executor executor, UploadDataProvider provider) {
        uploadExecutor = new UploadExecutor(this, delegateExecutor);
        this.executor = executor;
        this.provider = new UploadProviderWrapper(provider);
    }

    @Override
    public final void onReadSucceeded(boolean isLastChunk) {
        // The check and the move to state 2 happen in one atomic step, so a duplicate or late
        // onReadSucceeded finds state 2 and fails instead of scheduling a second read task.
        if (state.compareAndSet(0, 2)) {
            executeOnExecutor("onReadSucceeded", createReadTask(new FlagTask(this, isLastChunk, 0)));
            return;
        }
        StateChecks.fail(TextUtil.concat(state.get(),
                "onReadSucceeded() called when not awaiting a read result; in state: "));
    }

    @Override
    public final void onReadError(Exception exception) {
        handleError(exception);
    }

    public final void executeOnExecutor(String taskName, Runnable task) {
        Tracing.begin("JavaUploadDataSinkBase#executeOnExecutor ".concat(taskName));
        try {
            this.executor.execute(new TracedRunnable(taskName, task, 0));
        } catch (Throwable exception) {
            try {
                Trace.endSection();
            } catch (Throwable suppressed) {
                exception.addSuppressed(suppressed);
            }
            throw exception;
        }
        Trace.endSection();
    }

    public final void executeOnUploadExecutor(UploadTask request, String taskName) {
        try {
            Tracing.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor ".concat(taskName));
            try {
                this.uploadExecutor.execute(new DispatchRunnable(this, taskName, request, 13));
            } catch (Throwable exception) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    exception.addSuppressed(suppressed);
                }
                throw exception;
            }
            Trace.endSection();
        } catch (RejectedExecutionException exception) {
            handleError(exception);
        }
    }

    public abstract void prepare() throws IOException;

    @Override
    public final void onRewindSucceeded() {
        // A successful rewind leaves the awaiting-rewind state and at once schedules a fresh read,
        // so reading restarts from the rewound position.
        if (state.compareAndSet(1, 2)) {
            executeOnExecutor("startRead", createReadTask(new SinkTask(this, 0)));
            return;
        }
        StateChecks.fail(TextUtil.concat(state.get(),
                "onRewindSucceeded() called when not awaiting a rewind; in state: "));
    }

    @Override
    public final void onRewindError(Exception exception) {
        handleError(exception);
    }

    public abstract void rewind() throws IOException;

    public abstract int read(ByteBuffer target) throws IOException;

    public abstract void handleError(Exception exception);

    public abstract GuardedRunnable createReadTask(UploadTask request);

    public abstract GuardedRunnable createRewindTask(UploadTask request);
}
