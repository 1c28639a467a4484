/*
 * Checks that an inflated notification layout contains its app button, divider and flashlight
 * button children, and returns an empty binding when all three are found. The id variable is
 * advanced before each lookup, so on the first missing child the failure message names that
 * child's resource.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class NotificationLayoutBinding implements ViewBindingMarker {
    public static NotificationLayoutBinding bind(View view) {
        int id = R.id.app_button;
        if (ViewBindings.findChildViewById(view, R.id.app_button) != null) {
            id = R.id.divider_view;
            if (ViewBindings.findChildViewById(view, R.id.divider_view) != null) {
                id = R.id.flashlight_button;
                if (ViewBindings.findChildViewById(view, R.id.flashlight_button) != null) {
                    FrameLayout rootView = (FrameLayout) view;
                    return new NotificationLayoutBinding();
                }
            }
        }
        // Reached when a lookup returned null, with id still set to the child that was not found.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
