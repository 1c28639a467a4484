/*
 * Hierarchy listener that waits for a SplashScreenView child to be added. It then computes system
 * window insets on that view's root and clears the activity decor view's hierarchy listener. As a
 * result it reacts only to the first splash view it sees.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashScreenListener implements ViewGroup.OnHierarchyChangeListener {
    public final Activity activity;

    public SplashScreenListener(SplashScreenCompat.Handler handler, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            WindowInsets insets = InsetsApiHelper.createBuilder().build();
            // The rect receives the local insets computed for the root view.
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (insets == splashScreenView.getRootView().computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty();
            }
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
