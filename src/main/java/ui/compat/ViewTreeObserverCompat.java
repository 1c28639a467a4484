/*
 * Exposes the view tree observer's global-layout listener removal as a static call that takes the
 * observer explicitly.
 */
package ui.compat;

import android.view.ViewTreeObserver;

public abstract class ViewTreeObserverCompat {

    public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
