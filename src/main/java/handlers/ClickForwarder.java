package handlers;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

/**
 * Forwards a click on a row to the control it holds. 8: a drawer switch row flips its switch,
 * whose change listener then reports the click.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickForwarder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DrawerSwitchItem item = (DrawerSwitchItem) target;
        // Pressed while flipping, so the change counts as the user's, as a tap on the switch does.
        item.setPressed(true);
        item.getToggle().toggle();
        item.setPressed(false);
    }
}
