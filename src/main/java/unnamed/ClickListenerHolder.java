package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.foundation.android.components.drawer.DrawerTextItem;

/**
 * The one click listener of a drawer text item. The immediate listener runs at once; the item's
 * click runs once the drawer it sits in has closed (at once for an immediate item or outside a
 * drawer), so the next screen does not open under a sliding drawer.
 */
public final class ClickListenerHolder implements View.OnClickListener {
    public View.OnClickListener clickListener;
    public View.OnClickListener immediateListener;

    @Override
    public void onClick(View view) {
        if (immediateListener != null) {
            immediateListener.onClick(view);
        }
        View.OnClickListener listener = clickListener;
        if (listener == null) {
            return;
        }
        View ancestor = DrawerTextItem.findAncestor(view);
        if (listener instanceof ImmediateClickListener || !(ancestor instanceof DrawerLayout) || !((DrawerLayout) ancestor).isDrawerOpen(android.view.Gravity.START)) {
            listener.onClick(view);
            return;
        }
        DrawerLayout drawer = (DrawerLayout) ancestor;
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                drawer.removeDrawerListener(this);
                listener.onClick(view);
            }
        });
        drawer.closeDrawers();
    }
}
