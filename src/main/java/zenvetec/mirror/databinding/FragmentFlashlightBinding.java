package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.CompassView;

import unnamed.ViewLookup;
import unnamed.Errors;
import unnamed.LayoutBinding;

/**
 * Checks four guidelines, the compass view and three image views; none of them is stored.
 */
public final class FragmentFlashlightBinding implements LayoutBinding {

    public static FragmentFlashlightBinding bind(View rootView) {

        // Lookups run top to bottom, so when several IDs are missing the message names the
        // earliest one in this chain, for example button_bottom before compass_view.
        int missingId = R.id.button_bottom;
        if (((Guideline) ViewLookup.findChild(R.id.button_bottom, rootView)) != null) {
            missingId = R.id.button_top;
            if (((Guideline) ViewLookup.findChild(R.id.button_top, rootView)) != null) {
                missingId = R.id.compass_bottom;
                if (((Guideline) ViewLookup.findChild(R.id.compass_bottom, rootView)) != null) {
                    missingId = R.id.compass_top;
                    if (((Guideline) ViewLookup.findChild(R.id.compass_top, rootView)) != null) {
                        missingId = R.id.compass_view;
                        if (((CompassView) ViewLookup.findChild(R.id.compass_view, rootView)) != null) {
                            missingId = R.id.flash_bottom;
                            if (((AppCompatImageView) ViewLookup.findChild(R.id.flash_bottom, rootView)) != null) {
                                missingId = R.id.flash_top;
                                if (((AppCompatImageView) ViewLookup.findChild(R.id.flash_top, rootView)) != null) {
                                    missingId = R.id.nice_flashlight_button;
                                    if (((AppCompatImageView) ViewLookup.findChild(R.id.nice_flashlight_button, rootView)) == null) {
                                    } else {
                                        // Throws ClassCastException unless the root is a
                                        // ConstraintLayout.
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

        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        FragmentFlashlightBinding binding1 = null;
        Errors.throwNullPointer(s);

        return binding1;
    }
}
