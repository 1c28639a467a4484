package zenvetec.mirror.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.LayoutBinding;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.FlashlightButtonView;
import zenvetec.mirror.view.FlashlightZoomView;

import views.ViewLookup;

/**
 * Checks the full-flashlight layout. The binding itself stores nothing.
 */
public final class IncludeFullFlashlightBinding implements LayoutBinding {
    public static IncludeFullFlashlightBinding bind(View rootView) {
        // Each lookup sets id first, so the throw below reports the view that was absent.
        int id = R.id.flash_button_guideline;
        missingId: {
            Guideline flashButtonGuideline = (Guideline) ViewLookup.findChildViewById(id, rootView);
            if (flashButtonGuideline == null) {
                break missingId;
            }
            id = R.id.flashlight_button_view;
            FlashlightButtonView flashlightButtonView = (FlashlightButtonView) ViewLookup.findChildViewById(id, rootView);
            if (flashlightButtonView == null) {
                break missingId;
            }
            id = R.id.flashlight_view;
            FlashlightZoomView flashlightView = (FlashlightZoomView) ViewLookup.findChildViewById(id, rootView);
            if (flashlightView == null) {
                break missingId;
            }
            // A root of another type throws ClassCastException here, and only once all three
            // children exist.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new IncludeFullFlashlightBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
