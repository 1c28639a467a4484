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

import unnamed.ViewLookup;
import unnamed.Errors;
import unnamed.LayoutBinding;

/**
 * Checks that all six required children of the main content root are present; none of them is
 * stored.
 */
public final class ActivityMainContentBinding implements LayoutBinding {

    public static ActivityMainContentBinding bind(View rootView) {

        // Lookups run in a fixed order and missingId always holds the ID being checked. A failure
        // therefore reports the first absent view, even when later ones are missing too.
        int missingId = R.id.camera_view;
        if (((PreviewView) ViewLookup.findChild(R.id.camera_view, rootView)) != null) {
            missingId = R.id.fragment_container;
            if (((FragmentContainerView) ViewLookup.findChild(R.id.fragment_container, rootView)) != null) {
                missingId = R.id.hamburger_button;
                if (((AppCompatImageButton) ViewLookup.findChild(R.id.hamburger_button, rootView)) != null) {
                    missingId = R.id.optic_view_switch;
                    if (((OpticViewSwitch) ViewLookup.findChild(R.id.optic_view_switch, rootView)) != null) {
                        missingId = R.id.top_guideline;
                        if (((Guideline) ViewLookup.findChild(R.id.top_guideline, rootView)) != null) {
                            missingId = R.id.view_stub_tooltip_optic_view;
                            if (((ViewStub) ViewLookup.findChild(R.id.view_stub_tooltip_optic_view, rootView)) == null) {
                            } else {
                                // Throws ClassCastException unless the root is a ConstraintLayout.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                ActivityMainContentBinding binding = new ActivityMainContentBinding();

                                return binding;
                            }
                        }
                    }
                }
            }
        }

        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        ActivityMainContentBinding binding1 = null;
        Errors.throwNullPointer(s);

        return binding1;
    }
}
