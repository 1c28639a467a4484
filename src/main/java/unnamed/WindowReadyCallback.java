/*
 * Runs a startup WindowTask for the first activity created after registration, as soon as that
 * activity's window has a decor view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import zenvetec.mirror.MirrorBaseApplication;

public final class WindowReadyCallback extends ActivityLifecycleAdapter {
    public final MirrorBaseApplication application;
    public final StartupRunnable listener;

    public WindowReadyCallback(MirrorBaseApplication application, StartupRunnable listener) {
        super();
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Unregistering first limits this to one activity, even when the feature flag is off and
        // nothing runs.
        this.application.unregisterActivityLifecycleCallbacks(this);
        if (!FeatureFlags2.isEnabled()) {
            return;
        }
        Window window = activity.getWindow();
        WindowTask task = new WindowTask(this, window, listener, 1);
        // A window that already has a decor view runs the task immediately on this thread.
        if (window.peekDecorView() != null) {
            task.run();
            return;
        }
        // No decor view yet: run the task once the wrapped window callback reports it is ready.
        WindowCallbackWrapper wrapper = new WindowCallbackWrapper(window.getCallback());
        // The wrapper is built from the window's current callback and installed before the task is
        // queued on it.
        window.setCallback(wrapper);
        wrapper.enqueue(task);
    }
}
