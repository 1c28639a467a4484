package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import zenvetec.mirror.FlashlightApplication;

/**
 * Process lifecycle observer of the application's startup task. Kind 3: when the app first comes
 * to the foreground, the app startup time is reported (once per process, see StartupRunnable).
 */
public final class ApplicationCallback implements DefaultLifecycleObserver {
    public final FlashlightApplication application;
    public final int kind;

    public ApplicationCallback(FlashlightApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (this.kind == 3) {
            new StartupRunnable().run();
        }
    }
}
