package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

/**
 * Click of an item marked immediate: the action runs at once and the drawer closes behind it.
 */
public final class ImmediateClickListener implements View.OnClickListener {
    public final View view;
    public final View.OnClickListener listener;

    public ImmediateClickListener(View view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View clicked) {
        listener.onClick(clicked);
        View ancestor = DrawerTextItem.findAncestor(view);
        if (ancestor instanceof DrawerLayout) {
            ((DrawerLayout) ancestor).closeDrawers();
        }
    }
}
