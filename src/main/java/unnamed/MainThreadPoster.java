package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each task on the handler's thread (the main thread for the remote config callbacks).
 */
public final class MainThreadPoster implements Executor {
    public final Handler handler;
    public final int kind;

    public MainThreadPoster(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
