/*
 * Confirms that a ConstraintLayout root contains the three AppCompatImageViews with ids
 * background, thumb_background and thumb_icon, checked in that order. bind throws on the first one
 * absent, naming it, and otherwise returns a binding that holds no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutOpticViewSwitchBinding implements ViewBindingMarker {
    public static LayoutOpticViewSwitchBinding bind(View rootView) {
        int id = R.id.background;
        missingId: {
            AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.thumb_background;
            AppCompatImageView thumbBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbBackground == null) {
                break missingId;
            }
            id = R.id.thumb_icon;
            AppCompatImageView thumbIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbIcon == null) {
                break missingId;
            }
            // The root type is checked last, after all children are found.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LayoutOpticViewSwitchBinding();
        }
        // Example: with background and thumb_background present but thumb_icon absent, id is
        // R.id.thumb_icon here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
