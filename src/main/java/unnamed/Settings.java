package unnamed;

/**
 * Settings with the set-style writers the in-house banner code uses.
 */
public interface Settings extends SettingsStore {
    default void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    default void setInt(int value, String key) {
        putInt(value, key);
    }
}
