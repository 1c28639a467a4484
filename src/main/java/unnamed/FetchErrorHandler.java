/*
 * Debug menu click action that holds a text value and a kind code; on click, kind 7 copies the
 * value to the clipboard, labelled with the clicked preference's title, and confirms with a short
 * toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * Debug menu action on a text value. Kind 7: copies the value to the clipboard.
 */
public final class FetchErrorHandler implements PreferenceAction {
    public final String value;
    /**
     * Picks what a click does; 7 is the only kind acted on.
     */
    public final int kind;

    public FetchErrorHandler(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onPreferenceClick(FragmentActivity activity, Preference preference) {
        // A click with any other kind does nothing.
        if (this.kind == 7) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(preference.getTitle(), this.value));
            Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
        }
    }
}
