/*
 * Reads and writes the AppSettings preferences directly, rewriting each key with the scope before
 * every call. Each write is its own applied edit, and values land in the same preferences other
 * code reads with the full key.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * A named part of the app settings: every key is stored with the scope as prefix, so scopes never
 * see each other's values.
 */
public final class ScopedSettings {
    public final SharedPreferences preferences;
    public final String scope;

    public ScopedSettings(AppSettings settings, String scope) {
        this.preferences = settings.preferences;
        this.scope = scope;
    }

    /**
     * With scope "drawer" and key "opened" the stored key is "drawer.opened".
     */
    private String key(String key) {
        return scope + "." + key;
    }

    public boolean contains(String key) {
        return preferences.contains(key(key));
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key(key), defaultValue);
    }

    public int readInt(int defaultValue, String key) {
        return preferences.getInt(key(key), defaultValue);
    }

    public long readLong(long defaultValue, String key) {
        return preferences.getLong(key(key), defaultValue);
    }

    /**
     * An absent key reads as null, since no default is passed in.
     */
    public String readString(String key) {
        return preferences.getString(key(key), null);
    }

    public void writeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key(key), value).apply();
    }

    public void writeLong(long value, String key) {
        preferences.edit().putLong(key(key), value).apply();
    }

    /**
     * Removes only the scoped key; the same short key under other scopes is kept.
     */
    public void remove(String key) {
        preferences.edit().remove(key(key)).apply();
    }
}
