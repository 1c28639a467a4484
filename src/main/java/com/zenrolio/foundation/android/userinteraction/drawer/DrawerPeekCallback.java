package com.zenrolio.foundation.android.userinteraction.drawer;

import androidx.customview.widget.ViewDragHelper;

/**
 * The edge-peek of one drawer of an AlviTiaDrawerLayout: which drawer (gravity 3 left, 5 right)
 * and the drag helper that slides it (DispatchRunnable3 type 3 runs the peek).
 */
public final class DrawerPeekCallback {
    public final AlviTiaDrawerLayout drawerLayout;
    public final ViewDragHelper dragHelper;
    public final int gravity;

    public DrawerPeekCallback(AlviTiaDrawerLayout drawerLayout, ViewDragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
