package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.flashlight.R;

import unnamed.ViewLookup;
import unnamed.Errors;
import unnamed.LayoutBinding;

/**
 * Keeps only the root; the six image and text children are checked for presence but not stored.
 */
public final class CompassViewBinding implements LayoutBinding {
    public final View rootView;

    public CompassViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static CompassViewBinding bind(View rootView) {

        // If both arrow and degrees are missing, only arrow is reported, because the lookup order
        // decides which ID the error names.
        int missingId = R.id.arrow;
        if (((AppCompatImageView) ViewLookup.findChild(R.id.arrow, rootView)) != null) {
            missingId = R.id.compass;
            if (((AppCompatImageView) ViewLookup.findChild(R.id.compass, rootView)) != null) {
                missingId = R.id.compass_background;
                if (((AppCompatImageView) ViewLookup.findChild(R.id.compass_background, rootView)) != null) {
                    missingId = R.id.compass_foreground;
                    if (((AppCompatImageView) ViewLookup.findChild(R.id.compass_foreground, rootView)) != null) {
                        missingId = R.id.degrees;
                        if (((TextView) ViewLookup.findChild(R.id.degrees, rootView)) != null) {
                            missingId = R.id.degrees_field;
                            if (((AppCompatImageView) ViewLookup.findChild(R.id.degrees_field, rootView)) != null) {
                                // The binding wraps the root it was given.
                                return new CompassViewBinding(rootView);
                            }
                        }
                    }
                }
            }
        }

        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        CompassViewBinding binding = null;
        Errors.throwNullPointer(s);
        return binding;
    }
}
