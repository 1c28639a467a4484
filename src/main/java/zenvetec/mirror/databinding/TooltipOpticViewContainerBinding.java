/*
 * Accepts a non-null root, casts it to TooltipOpticView and returns an empty binding; a null root
 * goes to Errors.fail with the name rootView, and a root of another type throws
 * ClassCastException.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import zenvetec.mirror.view.permission.TooltipOpticView;

import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class TooltipOpticViewContainerBinding implements ViewBindingMarker {
    public static TooltipOpticViewContainerBinding bind(View view) {
        if (view != null) {
            TooltipOpticView rootView = (TooltipOpticView) view;
            return new TooltipOpticViewContainerBinding();
        }
        Errors.fail("rootView");
        return null;
    }
}
