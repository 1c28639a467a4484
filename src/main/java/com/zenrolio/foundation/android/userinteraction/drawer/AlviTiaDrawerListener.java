/*
 * Drawer callback that forwards slide offsets to its AlviTiaDrawerLayout. When the drawer closes,
 * it resets the lock mode to 0 and fires the layout's pending dismiss listener.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import unnamed.DismissListener;

public final class AlviTiaDrawerListener extends AlviTiaDrawerLayout.DrawerCallback {
    public final AlviTiaDrawerLayout layout;

    public AlviTiaDrawerListener(AlviTiaDrawerLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onDrawerSlide(float slideOffset) {
        layout.applySlideOffset(slideOffset);
    }

    @Override
    public final void onDrawerClosed() {
        layout.setDrawerLockMode(0);
        final DismissListener listener = layout.dismissListener;
        if (listener != null) {
            listener.onClick(null);
            // Clearing the field after the call means a later close does not fire the same
            // listener again.
            layout.dismissListener = null;
        }
    }
}
