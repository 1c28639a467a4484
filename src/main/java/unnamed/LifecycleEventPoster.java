package unnamed;

import android.os.Handler;

public class LifecycleEventPoster {
    public final androidx.lifecycle.a lifecycleRegistry;
    public final Handler handler;
    public OneShotRunnable pendingRunnable;

    public LifecycleEventPoster(LifecycleHost lifecycleOwner) {
        lifecycleOwner.getClass();
        this.lifecycleRegistry = new androidx.lifecycle.a(lifecycleOwner);
        // The no-argument Handler binds to the Looper of the constructing thread, so that thread
        // must have one.
        this.handler = new Handler();
    }

    /**
     * Any event still pending is delivered first, so events reach the registry in order. The new
     * event then jumps the handler queue.
     */
    public final void dispatchEvent(LifecycleEvent event) {
        OneShotRunnable previous = pendingRunnable;
        if (previous != null) {
            previous.run();
        }
        pendingRunnable = new OneShotRunnable(lifecycleRegistry, event);
        handler.postAtFrontOfQueue(pendingRunnable);
    }

    public static final class OneShotRunnable implements Runnable {
        public final androidx.lifecycle.a lifecycle;
        public final LifecycleEvent event;
        /**
         * This flag prevents double delivery when the same runnable runs from dispatchEvent and
         * again from the handler.
         */
        public boolean dispatched;

        public OneShotRunnable(androidx.lifecycle.a lifecycle, LifecycleEvent event) {
            lifecycle.getClass();
            event.getClass();
            this.lifecycle = lifecycle;
            this.event = event;
        }

        @Override
        public final void run() {
            if (!dispatched) {
                lifecycle.f(event);
                dispatched = true;
            }
        }
    }
}
