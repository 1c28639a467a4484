/*
 * Wraps the root of a separator layout that has no child views to look up, so binding only stores
 * the root.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import unnamed.ViewBindingMarker;

public final class PreferenceCategorySeparatorBinding implements ViewBindingMarker {
    public final View rootView;

    public PreferenceCategorySeparatorBinding(View rootView) {
        this.rootView = rootView;
    }

    public static PreferenceCategorySeparatorBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException naming the parameter.
        if (rootView != null) {
            return new PreferenceCategorySeparatorBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
