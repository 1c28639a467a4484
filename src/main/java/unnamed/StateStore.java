package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Named state values shared between components.
 */
public final class StateStore {
    public final ConcurrentHashMap<String, Object> states = new ConcurrentHashMap<>();
}
