package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * Runs when a text item of the debug menu is clicked.
 */
public interface PreferenceAction {
    void onPreferenceClick(FragmentActivity activity, Preference preference);
}
