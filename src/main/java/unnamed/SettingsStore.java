/*
 * Declares the app's key-value settings contract: a presence check, typed reads that fall back to
 * a given default, typed writes and removal by key.
 */
package unnamed;

/**
 * Key-value settings of the app.
 */
public interface SettingsStore {
    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    /**
     * Unlike the boolean and string accessors, the int and long ones take the value before the
     * key.
     */
    int getInt(int defaultValue, String key);

    void putInt(int value, String key);

    long getLong(long defaultValue, String key);

    void putLong(long value, String key);

    void remove(String key);
}
