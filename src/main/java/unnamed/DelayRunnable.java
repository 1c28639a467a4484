package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.zenrolio.foundation.android.LifecycleDispatcher;

/**
 * A task posted for later, chosen by kind. 0: adds the observer to the process lifecycle of the
 * dispatcher, 1: removes it again. 6: leaves the start breadcrumb for crash reports once
 * Crashlytics is on.
 */
public final class DelayRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LifecycleDispatcher) this.target).lifecycleRegistry.addObserver((LifecycleObserver) this.argument);
                return;
            case 1:
                ((LifecycleDispatcher) this.target).lifecycleRegistry.removeObserver((LifecycleObserver) this.argument);
                return;
            case 6:
                ((TelemetryLogger) this.argument).log("Application started: " + ((Context) this.target).getPackageName());
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
