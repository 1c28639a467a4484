/*
 * Confirms that the permission screen layout contains seven required children, checked in a fixed
 * order: the two guide images, the guide button, the grant button, the description text, the
 * illustration and the top guide text. On success it returns an empty binding; at the first
 * missing child the failure reports that child's resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class PermissionViewBinding implements ViewBindingMarker {
    public static PermissionViewBinding bind(View view) {
        // id always names the child about to be looked up, so if grant_permission_button is absent
        // the message is built from R.id.grant_permission_button.
        int id = R.id.bottom_image_view_guide;
        if (ViewBindings.findChildViewById(view, R.id.bottom_image_view_guide) != null) {
            id = R.id.button_bottom_guide;
            if (ViewBindings.findChildViewById(view, R.id.button_bottom_guide) != null) {
                // The cast requires the root to be a ConstraintLayout; any other view type throws
                // ClassCastException here, after the first two lookups have passed.
                ConstraintLayout rootView = (ConstraintLayout) view;
                id = R.id.grant_permission_button;
                if (ViewBindings.findChildViewById(view, R.id.grant_permission_button) != null) {
                    id = R.id.permission_description_text_view;
                    if (ViewBindings.findChildViewById(view, R.id.permission_description_text_view) != null) {
                        id = R.id.permission_illustration_image_view;
                        if (ViewBindings.findChildViewById(view, R.id.permission_illustration_image_view) != null) {
                            id = R.id.top_image_view_guide;
                            if (ViewBindings.findChildViewById(view, R.id.top_image_view_guide) != null) {
                                id = R.id.top_text_view_guide;
                                if (ViewBindings.findChildViewById(view, R.id.top_text_view_guide) != null) {
                                    return new PermissionViewBinding();
                                }
                            }
                        }
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
