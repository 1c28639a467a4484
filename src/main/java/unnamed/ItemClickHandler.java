package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.drawer.LanviTecDrawerPlusAppListView;

/**
 * Clicks on the items of a list view. Kind 1: an app of the drawer's app list, handed to the
 * list's app click listener; until one is set the click does nothing.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final Object target;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AppClickListener listener = ((LanviTecDrawerPlusAppListView) target).appClickListener;
        if (listener != null) {
            listener.onAppClick(((AppItemView) view).tool);
        }
    }
}
