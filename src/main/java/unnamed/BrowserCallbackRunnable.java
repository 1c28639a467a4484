/*
 * Runnable that calls one of four methods on the receiver's callback, chosen by an action code,
 * passing along the stored bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BrowserCallbackRunnable implements Runnable {
    public final int action;
    public final CallbackReceiver receiver;
    public final Bundle bundle;

    public BrowserCallbackRunnable(CallbackReceiver receiver, Bundle bundle, int action) {
        this.action = action;
        this.receiver = receiver;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 select unminimized, message channel ready and warmup completed. Any
        // other code, such as 3 or -1, falls through to onMinimized.
        switch(this.action) {
            case 0:
                this.receiver.callback.onUnminimized(this.bundle);
                return;
            case 1:
                this.receiver.callback.onMessageChannelReady(this.bundle);
                return;
            case 2:
                this.receiver.callback.onWarmupCompleted(this.bundle);
                return;
            default:
                this.receiver.callback.onMinimized(this.bundle);
        }
    }
}
