package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A View.OnPreDrawListener that skips frames while the owner's condition is pending,
 * then removes itself and lets drawing proceed.
 */
public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {

    public final PreDrawController.Owner owner;
    public final View view;

    public PreDrawWaiter(PreDrawController.Owner owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (owner.condition.isPending()) {
            // Returning false cancels this frame. The listener stays registered, so the check
            // repeats before every later frame.
            return false;
        }

        // Removed before returning true, so later frames draw without checking again.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
