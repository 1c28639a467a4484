/*
 * Validates the flashlight layout: it checks for a guideline, the button view and the zoom view,
 * in that order, then creates an empty binding when the root is a ConstraintLayout. A failed
 * lookup sends Errors.fail a message with the first missing id.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.FlashlightButtonView;
import zenvetec.mirror.view.FlashlightZoomView;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FlashlightViewBinding implements ViewBindingMarker {

    public static FlashlightViewBinding bind(View rootView) {

        int missingId = R.id.flash_button_guideline;
        // The guideline check comes first, so a layout missing several views reports only
        // flash_button_guideline.
        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.flash_button_guideline)) != null) {
            missingId = R.id.flashlight_button_view;
            if (((FlashlightButtonView) ViewBindings.findChildViewById(rootView, R.id.flashlight_button_view)) != null) {
                missingId = R.id.flashlight_view;
                if (((FlashlightZoomView) ViewBindings.findChildViewById(rootView, R.id.flashlight_view)) == null) {
                } else {
                    // A root that is not a ConstraintLayout throws ClassCastException after all
                    // three lookups succeed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    FlashlightViewBinding binding = new FlashlightViewBinding();

                    return binding;
                }
            }
        }

        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        FlashlightViewBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
