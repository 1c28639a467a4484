/*
 * Checks that a ConstraintLayout-rooted tree contains a Guideline, a FlashlightButtonView and a
 * FlashlightZoomView with the three ids below. bind searches for them in order and throws on the
 * first one missing; otherwise it returns a new binding holding no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.FlashlightButtonView;
import zenvetec.mirror.view.FlashlightZoomView;

import androidx.viewbinding.ViewBindings;

public final class IncludeFullFlashlightBinding implements ViewBindingMarker {
    public static IncludeFullFlashlightBinding bind(View rootView) {
        int id = R.id.flash_button_guideline;
        // Breaking out leaves id at the lookup that failed, which the message after the block
        // reports.
        missingId: {
            Guideline flashButtonGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (flashButtonGuideline == null) {
                break missingId;
            }
            id = R.id.flashlight_button_view;
            FlashlightButtonView flashlightButtonView = (FlashlightButtonView) ViewBindings.findChildViewById(rootView, id);
            if (flashlightButtonView == null) {
                break missingId;
            }
            id = R.id.flashlight_view;
            FlashlightZoomView flashlightView = (FlashlightZoomView) ViewBindings.findChildViewById(rootView, id);
            if (flashlightView == null) {
                break missingId;
            }
            // Only reached once all three children exist; a root of another type throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new IncludeFullFlashlightBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
