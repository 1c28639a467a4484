/*
 * Runs one of two debug menu actions chosen by kind. Kind 28 inflates a dialog that lists
 * DebugMenuFragment.supportedLocales and applies the tapped entry as the app locale. Any other
 * kind bumps the usage logger's session counter and writes the new count into the preference
 * summary.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;

/**
 * Debug menu actions shared by the app. Kind 28: pick a locale the app uses instead of the
 * system's ("none" goes back to the system's). Kind 29: count one more session and show the new
 * count in the item.
 */
public final class CommonActions implements PreferenceAction {
    /**
     * Only 28 is tested; every other value takes the session-count branch.
     */
    public final int kind;

    public CommonActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPreferenceClick(FragmentActivity activity, Preference preference) {
        if (kind == 28) {
            View view = LayoutInflater.from(activity).inflate(R.layout.redist_locale_override_dialog, null);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("Select locale to override")
                    .setView(view)
                    .show();
            ListView listView = view.findViewById(R.id.list_view);
            // Rows appear in supportedLocales order, so the click position indexes that same
            // array.
            listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, DebugMenuFragment.supportedLocales));
            listView.setOnItemClickListener((parent, item, position, id) -> {
                String locale = DebugMenuFragment.supportedLocales[position];
                // Tags written with an underscore, such as en_US, become en-US before parsing;
                // "none" maps to the empty list, which returns the app to the system locales.
                AppCompatDelegate.setApplicationLocales("none".equals(locale)
                        ? LocaleListCompat.getEmptyLocaleList()
                        : LocaleListCompat.forLanguageTags(locale.replace('_', '-')));
                // The dialog closes only after the new locale has been applied.
                dialog.dismiss();
            });
            return;
        }
        // The counter may be absent; then nothing is counted and the summary reads "Current
        // session count: null".
        SessionCounter sessionCounter = ApplicationBase.getInstance().usageLogger;
        if (sessionCounter != null) {
            sessionCounter.increment();
        }
        preference.setSummary("Current session count: " + (sessionCounter != null ? Integer.valueOf(sessionCounter.currentCount()) : null));
    }
}
