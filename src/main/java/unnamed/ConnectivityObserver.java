package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when a network connection becomes available (DispatchRunnable3 type 1 posts
 * that on the main thread).
 */
public final class ConnectivityObserver {
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static void _access$onConnectionBecomeAvailable(ConnectivityObserver observer) {
        observer.onConnectionBecomeAvailable();
    }

    private void onConnectionBecomeAvailable() {
        for (Runnable listener : this.listeners) {
            listener.run();
        }
    }
}
