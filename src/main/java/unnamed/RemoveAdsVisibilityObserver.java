package unnamed;

import androidx.lifecycle.Observer;

import com.zenrolio.foundation.android.userinteraction.drawer.RemoveAdsDrawerListItem;

/**
 * Shows or hides the drawer's upgrade item again whenever the purchase state changes.
 */
public final class RemoveAdsVisibilityObserver implements Observer<Boolean> {
    public final RemoveAdsDrawerListItem item;

    public RemoveAdsVisibilityObserver(RemoveAdsDrawerListItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Boolean premium) {
        item.updateVisibility();
    }
}
