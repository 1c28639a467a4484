package unnamed;

/**
 * The observer of the quick-launch notification's events that the app registers at start (see
 * EventObservers); it holds no state.
 */
public final class NotificationEventObserver {
}
