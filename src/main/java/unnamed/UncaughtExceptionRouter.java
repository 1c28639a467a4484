/*
 * Routes uncaught exceptions by thread. Exceptions on the main thread go to whatever default
 * handler was installed when this router was built. Exceptions on other threads are logged and
 * reported through the reporter chain and are not passed on to the default handler.
 */
package unnamed;

import android.os.Looper;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;

public final class UncaughtExceptionRouter implements Thread.UncaughtExceptionHandler {
    public final Thread mainThread;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final ZenrolioExceptionHandler zenrolioHandler;

    public UncaughtExceptionRouter(ZenrolioExceptionHandler handler) {
        Thread mainThr;
        zenrolioHandler = handler;
        Looper looper = Looper.getMainLooper();
        if (looper != null) {
            mainThr = looper.getThread();
        } else {
            // Without a main looper, the constructing thread is treated as the main thread.
            mainThr = Thread.currentThread();
        }
        this.mainThread = mainThr;
        // Captured once here, so this router should be built before it replaces the default
        // handler; otherwise it would capture itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable t) {
        if (thread == this.mainThread) {
            // With no previous default handler, main-thread exceptions are silently dropped.
            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(thread, t);
            }
        } else {
            ZenrolioExceptionHandler handler = this.zenrolioHandler;
            ExceptionReporter chain = handler.reporterChain;
            // With no reporter chain, background-thread exceptions are dropped without any report.
            if (chain != null) {
                chain.log("UncaughtException");
                handler.reporterChain.report(t);
            }
        }
    }
}
