/*
 * Validates the main content layout: six required views are looked up in a fixed order before an
 * empty binding is created. If a lookup fails, missingId still holds that view's id, and
 * Errors.fail receives a message naming it.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.OpticViewSwitch;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityMainContentBinding implements ViewBindingMarker {

    public static ActivityMainContentBinding bind(View rootView) {

        int missingId = R.id.camera_view;
        // Order is camera_view, fragment_container, hamburger_button, optic_view_switch,
        // top_guideline, view_stub_tooltip_optic_view. For example, if only the hamburger button
        // is absent, missingId is hamburger_button when the chain breaks.
        if (((PreviewView) ViewBindings.findChildViewById(rootView, R.id.camera_view)) != null) {
            missingId = R.id.fragment_container;
            if (((FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container)) != null) {
                missingId = R.id.hamburger_button;
                if (((AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.hamburger_button)) != null) {
                    missingId = R.id.optic_view_switch;
                    if (((OpticViewSwitch) ViewBindings.findChildViewById(rootView, R.id.optic_view_switch)) != null) {
                        missingId = R.id.top_guideline;
                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guideline)) != null) {
                            missingId = R.id.view_stub_tooltip_optic_view;
                            if (((ViewStub) ViewBindings.findChildViewById(rootView, R.id.view_stub_tooltip_optic_view)) == null) {
                            } else {
                                // Requires a ConstraintLayout root; another root type throws
                                // ClassCastException after all six checks pass.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                ActivityMainContentBinding binding = new ActivityMainContentBinding();

                                return binding;
                            }
                        }
                    }
                }
            }
        }

        // Reached for whichever lookup failed first; a null binding comes back only if Errors.fail
        // returns normally.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        ActivityMainContentBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
