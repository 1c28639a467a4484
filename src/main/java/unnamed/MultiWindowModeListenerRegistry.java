package unnamed;

/**
 * Adds and removes listeners for multi-window mode changes.
 */
public interface MultiWindowModeListenerRegistry {
    void addOnMultiWindowModeChangedListener(ModeChangeConsumer listener);

    void removeOnMultiWindowModeChangedListener(ModeChangeConsumer listener);
}
