/*
 * Executor that posts each command to an Android Handler, by default an asynchronous one on the
 * main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor() {
        handler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false when the looper is quitting and the command would never run, so the
        // command is rejected instead of silently dropped.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
