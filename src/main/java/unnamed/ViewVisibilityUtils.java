package unnamed;

import android.view.View;

import java.util.List;

/**
 * Sets one visibility (View.VISIBLE, INVISIBLE or GONE) on each view of a list.
 */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void setVisibility(int visibility, List<View> views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
