/*
 * When run, copies a finished input future's result into the owning settable future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletion implements Runnable {
    public final ListenableFuture future;
    public final SettableResultFuture owner;

    public FutureCompletion(SettableResultFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // Acts only while the owner still points at this runnable. The compare-and-set from this
        // to the value lets just one completion win.
        if (this.owner.thread == this) {
            Object value = BaseFuture.getFutureValue(this.future);
            if (BaseFuture.atomicHelper.casValue(this.owner, this, value)) {
                BaseFuture.complete(this.owner);
            }
        }
    }
}
