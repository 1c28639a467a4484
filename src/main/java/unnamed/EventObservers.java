package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers registered at start for the app's notification events; changed under this class's
 * lock.
 */
public final class EventObservers {
    public static final List<NotificationEventObserver> observers = new ArrayList<>();

    private EventObservers() {
    }
}
