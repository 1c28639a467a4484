/*
 * Shared stateless function that wraps a View in a ViewGroupWrapper when the View is a ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupWrapperFactory implements b61 {
    public static final ViewGroupWrapperFactory INSTANCE = new ViewGroupWrapperFactory();

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ViewGroup viewGroup;
        // Views that are not ViewGroups, including null, yield null rather than a wrapper.
        if (view instanceof ViewGroup) {
            viewGroup = (ViewGroup) view;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            return new ViewGroupWrapper(viewGroup);
        }
        return null;
    }
}
