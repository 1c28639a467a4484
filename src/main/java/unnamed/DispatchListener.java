/*
 * Routes callbacks by kind, which is fixed at construction; target is cast to the type that kind
 * expects. Kind 1 stores events in a PendingEventStore, and kind 2 fans them out to the capture
 * callbacks of each use case of a SurfaceRequestCoordinator. Kind 0 reacts only to onDispatch,
 * posting a DispatchRunnable on the main executor.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class DispatchListener extends EventCallback {
    public final int kind;
    public final Object target;

    public DispatchListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(int i, CameraEvent event) {
        switch (kind) {
            case 1:
                PendingEventStore store = (PendingEventStore)target;
                // The store's lock guards closed and pending together, so nothing is added after
                // close. A later event with the same key replaces the earlier record.
                synchronized (store.lock) {
                    if (!store.closed) {
                        store.pending.put(event.key(), new EventRecord(event));
                        store.notifyChanged();
                    }
                }
                break;
            case 2:
                for (CameraUseCase useCase : (Set<CameraUseCase>) ((SurfaceRequestCoordinator)target).useCases) {
                    SessionSettings settings = useCase.sessionSettings;
                    for (EventCallback callback : (List<EventCallback>) settings.captureSettings.callbacks) {
                        // Every callback receives a new TaggedEvent wrapping the event with that
                        // use case's capture tag.
                        callback.onEvent(i, new TaggedEvent(settings.captureSettings.tag, event));
                    }
                }
                break;
        }
    }

    @Override
    public void onDispatch(int i) {
        switch (kind) {
            case 0:
                MainExecutor.instance().execute(new DispatchRunnable((DispatchListener) this, 14));
                break;
        }
    }
}
