/*
 * Suspends a caller until a drawer closes: it resumes the held continuation with Unit when the
 * drawer layout reports either a close or a dismissal.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.view.View;

import unnamed.Continuation;
import unnamed.Unit;

public final class DrawerClosedListener extends AlviTiaDrawerLayout.Listener {

    public final AlviTiaDrawerLayout drawerLayout;
    public final Continuation<Unit> continuation;

    public DrawerClosedListener(AlviTiaDrawerLayout drawerLayout,
                                Continuation<Unit> continuation) {
        this.drawerLayout = drawerLayout;
        this.continuation = continuation;
    }

    @Override
    public final void onDismissed() {
        // Unregistering before resuming keeps a later close or dismiss from reaching this listener
        // and resuming the same continuation again.
        drawerLayout.removeListener(this);
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onDrawerClosed(View view) {
        drawerLayout.removeListener(this);
        continuation.resumeWith(Unit.INSTANCE);
    }
}
