/*
 * Callback that receives the PreferenceScreen to navigate to.
 */
package unnamed;

import androidx.preference.PreferenceScreen;

public interface NavigateToScreenListener {
    void onNavigateToScreen(PreferenceScreen preferenceScreen);
}
