/*
 * Checks that a tooltip view contains its background, arrow, close button, image and text
 * children, in that order, and wraps the view in a binding that exposes it as rootView. A missing
 * child stops the chain and is reported by its resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class TooltipOpticViewBinding implements ViewBindingMarker {

    public final View rootView;

    public TooltipOpticViewBinding(View view) {
        rootView = (View) view;
    }

    public static TooltipOpticViewBinding bind(View view) {
        int id = R.id.background;
        if (ViewBindings.findChildViewById(view, R.id.background) != null) {
            id = R.id.background_arrow;
            if (ViewBindings.findChildViewById(view, R.id.background_arrow) != null) {
                id = R.id.close_button;
                if (ViewBindings.findChildViewById(view, R.id.close_button) != null) {
                    id = R.id.image;
                    if (ViewBindings.findChildViewById(view, R.id.image) != null) {
                        id = R.id.text;
                        if (ViewBindings.findChildViewById(view, R.id.text) != null) {
                            return new TooltipOpticViewBinding(view);
                        }
                    }
                }
            }
        }
        // id still holds the resource whose lookup failed, e.g. R.id.image when background, arrow
        // and close button were all found.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
