/*
 * Opens the default SharedPreferences of the running application once, at construction, through
 * the ApplicationBase instance.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zenrolio.foundation.android.ApplicationBase;

/**
 * The app's default preferences.
 */
public final class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings() {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationBase.getInstance());
    }
}
