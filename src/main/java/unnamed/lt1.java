package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup used by the generated binding classes (the role of ViewBindings.findChildViewById).
 */
public final class lt1 {

    private lt1() {
    }

    /**
     * Returns the direct or nested child of root with this id, or null when root has none.
     */
    public static View x(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
