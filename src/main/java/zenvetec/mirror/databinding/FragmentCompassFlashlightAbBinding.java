/*
 * Checks that a view tree holds the eight children this layout requires, four Guidelines, one
 * CompassView and three AppCompatImageViews, under a ConstraintLayout root. bind looks them up in
 * a fixed order, stops at the first one missing and throws with that id's resource name; if all
 * are present it returns a new binding that keeps no references.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.CompassView;

import androidx.viewbinding.ViewBindings;

public final class FragmentCompassFlashlightAbBinding implements ViewBindingMarker {
    public static FragmentCompassFlashlightAbBinding bind(View rootView) {
        int id = R.id.button_bottom;
        // Each failed lookup breaks out of this block with id still holding the id just searched,
        // so the throw below names the first missing child in lookup order.
        missingId: {
            // If a view with this id exists but is not a Guideline, the cast throws
            // ClassCastException instead.
            Guideline buttonBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (buttonBottom == null) {
                break missingId;
            }
            id = R.id.button_top;
            Guideline buttonTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (buttonTop == null) {
                break missingId;
            }
            id = R.id.compass_bottom;
            Guideline compassBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (compassBottom == null) {
                break missingId;
            }
            id = R.id.compass_top;
            Guideline compassTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (compassTop == null) {
                break missingId;
            }
            id = R.id.compass_view;
            CompassView compassView = (CompassView) ViewBindings.findChildViewById(rootView, id);
            if (compassView == null) {
                break missingId;
            }
            id = R.id.flash_bottom;
            AppCompatImageView flashBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (flashBottom == null) {
                break missingId;
            }
            id = R.id.flash_top;
            AppCompatImageView flashTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (flashTop == null) {
                break missingId;
            }
            id = R.id.nice_flashlight_button;
            AppCompatImageView niceFlashlightButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (niceFlashlightButton == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new FragmentCompassFlashlightAbBinding();
        }
        // Example: button_bottom found and button_top missing leaves id at R.id.button_top, so the
        // message ends with its full name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
