package listeners;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Reports a checked change of a compound button as a click on its row. 2: the drawer switch row.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final View row;
    public final View.OnClickListener listener;
    public final int kind;

    public CheckedChangeForwarder(View row, View.OnClickListener listener, int kind) {
        this.row = row;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only changes the user makes count; setChecked from code does not report a click.
        if (button.isPressed() || row.isPressed()) {
            listener.onClick(row);
        }
    }
}
