/*
 * Either shows a popup at the bottom centre of an activity's window or dismisses it. The
 * constructor decides which, since both constructors take the same two objects in swapped order.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

/**
 * Shows (popup first) or removes (activity first) the feedback screen's toast-like popup; neither
 * touches a window that is already gone.
 */
public final class ToastPopupRunnable implements Runnable {
    private final PopupWindow popup;
    private final Activity activity;
    private final boolean show;

    public ToastPopupRunnable(PopupWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
        this.show = true;
    }

    public ToastPopupRunnable(Activity activity, PopupWindow popup) {
        this.popup = popup;
        this.activity = activity;
        this.show = false;
    }

    @Override
    public void run() {
        if (show) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // This is 64 dp in pixels; for example, a density of 2.75 gives 176 px up from the
                // bottom edge.
                int offset = (int) (64 * activity.getResources().getDisplayMetrics().density);
                popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
            }
        } else if (popup.isShowing() && !activity.isDestroyed()) {
            popup.dismiss();
        }
    }
}
