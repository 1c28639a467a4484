package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0: on process start the manager syncs with the store. Kind 1: the sync job finished, so a
 * later start may launch a new one.
 */
public final class BillingManagerCallback implements DefaultLifecycleObserver, Function1<Throwable, Unit> {
    public final InAppBillingManager manager;
    public final int kind;

    public BillingManagerCallback(InAppBillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        manager.startObserving();
    }

    @Override
    public Unit invoke(Throwable cause) {
        manager.job = null;
        return Unit.INSTANCE;
    }
}
