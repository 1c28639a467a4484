/*
 * Runnable with two modes. Mode 0 creates a one-thread executor and hands it a mode 1 copy, so the
 * work runs off the caller's thread. Any other mode calls BuildersKt.launch with the context, an
 * InlineExecutor(1) and the default callback.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WarmUpTask implements Runnable {
    public final Context context;
    public final int mode;

    public WarmUpTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int id = this.mode;
        Context context = this.context;

        switch (id) {
            case 0:
                // Hands the actual work (mode 1) to a single background thread.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                        0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                // With a core size of 0 and a 0 ms keep-alive, the single worker thread exits once
                // the queue is empty, so no thread stays behind.
                executor.execute(new WarmUpTask(context, 1));
                break;
            default:
                BuildersKt.launch(
                        context,
                        new InlineExecutor(1),
                        BuildersKt.defaultCallback,
                        false);
                break;
        }
    }
}
