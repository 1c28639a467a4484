/*
 * Listens for the anchor's next global layout pass, runs once, and then asks the panel's parent to
 * lay itself out again.
 */
package zenvetec.mirror.utils.permission;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DialogButtonsPanelLayout$GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchor;
    public final DialogButtonsPanelLayout panel;

    public DialogButtonsPanelLayout$GlobalLayoutListener(View view, DialogButtonsPanelLayout dialogButtonsPanelLayout) {
        anchor = view;
        panel = dialogButtonsPanelLayout;
    }

    // ViewTreeObserver.OnGlobalLayoutListener
    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so the layout pass requested below does not call
        // it again.
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        panel.getParent().requestLayout();
    }
}
