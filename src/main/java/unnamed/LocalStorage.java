/*
 * Implements Settings on one SharedPreferences file, named after the package with the
 * "_preferences" suffix and opened in private mode. Every call looks the file up again through
 * ApplicationBase.getInstance(), so the application must exist before any method runs. Each write
 * opens its own editor and ends with apply(), which updates memory at once and writes to disk in
 * the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.android.ApplicationBase;

/**
 * The app's default shared preferences (the file the preference screens write), read and written
 * through the running application.
 */
public final class LocalStorage implements Settings {

    public final SharedPreferences prefs() {
        Context context = ApplicationBase.getInstance();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean contains(String key) {
        return prefs().contains(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    @Override
    public final void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Takes the default before the key, the reverse of the SharedPreferences order it forwards to;
     * putInt, getLong and putLong likewise put the value first.
     */
    @Override
    public final int getInt(int defaultValue, String key) {
        return prefs().getInt(key, defaultValue);
    }

    @Override
    public final void putInt(int value, String key) {
        prefs().edit().putInt(key, value).apply();
    }

    @Override
    public final long getLong(long defaultValue, String key) {
        return prefs().getLong(key, defaultValue);
    }

    @Override
    public final void putLong(long value, String key) {
        prefs().edit().putLong(key, value).apply();
    }

    @Override
    public final void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
