/*
 * Forwards each read, write, contains and remove call to the base store after rewriting the key.
 * Callers use short keys while the base sees only prefixed ones, and besides base and prefix no
 * state is kept here.
 */
package unnamed;

/**
 * A view of base settings in which every key is stored as prefix + "_" + key, so several users can
 * share one store without key clashes.
 */
public final class PrefixedSettings implements Settings {
    private final SettingsStore base;
    private final String prefix;

    public PrefixedSettings(SettingsStore base, String prefix) {
        this.base = base;
        this.prefix = prefix;
    }

    /**
     * With prefix "ads" and key "shown" this yields "ads_shown", the only key the base store is
     * asked about.
     */
    private String key(String key) {
        return prefix + "_" + key;
    }

    @Override
    public boolean contains(String key) {
        return base.contains(key(key));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return base.getBoolean(key(key), defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        base.putBoolean(key(key), value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return base.getString(key(key), defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        base.putString(key(key), value);
    }

    /**
     * The int and long methods take the default or value before the key, in the base store's own
     * order, so only the key argument is rewritten.
     */
    @Override
    public int getInt(int defaultValue, String key) {
        return base.getInt(defaultValue, key(key));
    }

    @Override
    public void putInt(int value, String key) {
        base.putInt(value, key(key));
    }

    @Override
    public long getLong(long defaultValue, String key) {
        return base.getLong(defaultValue, key(key));
    }

    @Override
    public void putLong(long value, String key) {
        base.putLong(value, key(key));
    }

    @Override
    public void remove(String key) {
        base.remove(key(key));
    }
}
