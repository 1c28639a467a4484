package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * Actions of the debug menu items. The switches store their own value under their key; the ads and
 * startup switches (kinds 2 to 8 and 10) only take effect on the next start, which the user is
 * told. Kind 1 shows the events logged in this session.
 */
public final class DebugMenuActions implements SwitchAction, PreferenceAction {
    public final int kind;

    public DebugMenuActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onValueChanged(FragmentActivity activity, Object value) {
        if (kind == 0 || kind == 9) {
            return;
        }
        Toast.makeText(activity, "Restart the app to apply the change", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPreferenceClick(FragmentActivity activity, Preference preference) {
        StringBuilder text = new StringBuilder();
        synchronized (DebugUsageLogger.sessionEvents) {
            for (String event : DebugUsageLogger.sessionEvents) {
                text.append(event).append('\n');
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("Session events")
                .setMessage(text.length() == 0 ? "No events yet" : text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
