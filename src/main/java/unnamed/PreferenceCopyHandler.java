/*
 * Adds a copy entry to a preference's context menu. When the entry is chosen, it puts the
 * preference summary on the clipboard and shows a short toast naming what was copied. The same
 * instance serves as the menu-creation listener and the item click listener.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.zenrolio.flashlight.R;

public final class PreferenceCopyHandler
        implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    public final Preference preference;

    public PreferenceCopyHandler(Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onCreateContextMenu(
            ContextMenu menu,
            View view,
            ContextMenu.ContextMenuInfo menuInfo
    ) {
        CharSequence summary = this.preference.getSummary();

        // The copy item appears only when copying is enabled and the summary is non-empty, so the click
        // handler never copies empty text.
        if (this.preference.isCopyingEnabled() && !TextUtils.isEmpty(summary)) {
            // The summary doubles as the menu header, so the user sees what will be copied.
            menu.setHeaderTitle(summary);
            // Group, id and order are all 0; this is the only item added.
            menu.add(0, 0, 0, R.string.copy)
                    .setOnMenuItemClickListener(this);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Context context = this.preference.getContext();

        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService("clipboard");

        // Read again at click time, so the copied text is the current summary.
        CharSequence summary = this.preference.getSummary();

        ClipData clip = ClipData.newPlainText(
                "Preference",
                summary
        );

        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(
                context,
                context.getString(R.string.preference_copied, summary),
                Toast.LENGTH_SHORT
        ).show();

        // Returning true marks the click as handled.
        return true;
    }
}
