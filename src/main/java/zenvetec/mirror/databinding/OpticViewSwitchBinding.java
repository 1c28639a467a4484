/*
 * Verifies that a switch view holds its background, thumb background and thumb icon children, then
 * wraps the checked view as rootView. The lookups stop at the first absent child.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class OpticViewSwitchBinding implements ViewBindingMarker {
    public final View rootView;

    public OpticViewSwitchBinding(View view) {
        this.rootView = view;
    }

    public static OpticViewSwitchBinding bind(View view) {
        int id = R.id.background;
        if (ViewBindings.findChildViewById(view, R.id.background) != null) {
            id = R.id.thumb_background;
            if (ViewBindings.findChildViewById(view, R.id.thumb_background) != null) {
                id = R.id.thumb_icon;
                if (ViewBindings.findChildViewById(view, R.id.thumb_icon) != null) {
                    return new OpticViewSwitchBinding(view);
                }
            }
        }
        // id names the absent child, e.g. R.id.thumb_icon when the two backgrounds were found; the
        // null return runs only if Errors.fail returns normally.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
