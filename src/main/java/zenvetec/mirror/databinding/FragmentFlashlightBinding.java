/*
 * Validates the flashlight fragment layout: four guidelines, the compass view and three image
 * views are looked up in order, and an empty binding is returned when the root is a
 * ConstraintLayout. When a lookup fails, missingId names the first absent view in the failure
 * message.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.CompassView;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FragmentFlashlightBinding implements ViewBindingMarker {

    public static FragmentFlashlightBinding bind(View rootView) {

        int missingId = R.id.button_bottom;
        // Order is button_bottom, button_top, compass_bottom, compass_top, compass_view,
        // flash_bottom, flash_top, nice_flashlight_button. For example, if only flash_top is
        // absent, the failure message names flash_top.
        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.button_bottom)) != null) {
            missingId = R.id.button_top;
            if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.button_top)) != null) {
                missingId = R.id.compass_bottom;
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.compass_bottom)) != null) {
                    missingId = R.id.compass_top;
                    if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.compass_top)) != null) {
                        missingId = R.id.compass_view;
                        // The CompassView cast checks the view's class, so a view of another type
                        // with this id throws ClassCastException instead of being reported
                        // missing.
                        if (((CompassView) ViewBindings.findChildViewById(rootView, R.id.compass_view)) != null) {
                            missingId = R.id.flash_bottom;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.flash_bottom)) != null) {
                                missingId = R.id.flash_top;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.flash_top)) != null) {
                                    missingId = R.id.nice_flashlight_button;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.nice_flashlight_button)) == null) {
                                    } else {
                                        // This cast runs only after all eight lookups pass;
                                        // another root type throws ClassCastException.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        FragmentFlashlightBinding binding = new FragmentFlashlightBinding();

                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Errors.fail receives the full resource name; the null binding below is returned only if
        // that call comes back.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        FragmentFlashlightBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
