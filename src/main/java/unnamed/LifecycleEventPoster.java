/*
 * Feeds lifecycle events into its own LifecycleRegistry by posting them to a Handler at the front
 * of its queue. dispatchEvent first runs any still-pending event synchronously, so events reach
 * the registry in call order, and then posts the new one. OneShotRunnable keeps an event from
 * being delivered twice when it is run early and then run again by the Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleEventPoster {
    public final LifecycleRegistry lifecycleRegistry;
    public final Handler handler;
    public OneShotRunnable pendingRunnable;

    public LifecycleEventPoster(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        this.lifecycleRegistry = new LifecycleRegistry(lifecycleOwner);
        // The no-argument Handler binds to the constructing thread's Looper, so this class must be
        // built on a thread that has one; posted events run on that thread.
        this.handler = new Handler();
    }

    public final void dispatchEvent(Lifecycle.Event event) {
        OneShotRunnable previous = pendingRunnable;
        if (previous != null) {
            // Flushes the previous event now. If the Handler has already run it, the dispatched
            // flag makes this call do nothing.
            previous.run();
        }
        pendingRunnable = new OneShotRunnable(lifecycleRegistry, event);
        // Posting at the front lets the event overtake other messages already in the queue.
        handler.postAtFrontOfQueue(pendingRunnable);
    }

    public static final class OneShotRunnable implements Runnable {
        public final LifecycleRegistry lifecycle;
        public final Lifecycle.Event event;
        /**
         * Set after the first run, so a later run from either the Handler or dispatchEvent does
         * nothing.
         */
        public boolean dispatched;

        public OneShotRunnable(LifecycleRegistry lifecycle, Lifecycle.Event event) {
            lifecycle.getClass();
            event.getClass();
            this.lifecycle = lifecycle;
            this.event = event;
        }

        @Override
        public final void run() {
            if (!dispatched) {
                lifecycle.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }
}
