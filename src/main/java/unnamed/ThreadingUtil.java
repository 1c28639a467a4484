/*
 * Holds a shared background ThreadPoolExecutor and a Handler bound to the main Looper, both
 * created once when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadingUtil {
    public static final ThreadPoolExecutor backgroundExecutor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory();
        RejectedTaskHandler rejectionHandler = new RejectedTaskHandler();
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(5);
        // One core thread and a queue of five; a second thread starts only when the queue is full.
        // With two tasks running and five waiting, the eighth task goes to RejectedTaskHandler.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory, rejectionHandler);
        // Lets the core thread end too after 30 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        backgroundExecutor = threadPoolExecutor;
    }
}
