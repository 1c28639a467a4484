package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerExecutor implements ThreadScheduler {

    public final Handler handler;

    /**
     * Without a handler, tasks go to the main thread's looper.
     */
    public HandlerExecutor() {
        handler = Handlers.create(Looper.getMainLooper());
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

}
