/*
 * Drawer stub binding that needs no child views: it only requires a non-null root that is a
 * ScrollView.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;

import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class DrawerContentStubBinding implements ViewBindingMarker {

    public static DrawerContentStubBinding bind(View rootView) {
        // A null root goes to Errors.fail with the text "rootView"; a non-ScrollView root throws
        // ClassCastException.
        if (rootView != null) {
            ScrollView scrollView = (ScrollView) rootView;

            return new DrawerContentStubBinding();
        }

        Errors.fail("rootView");
        return null;
    }
}
