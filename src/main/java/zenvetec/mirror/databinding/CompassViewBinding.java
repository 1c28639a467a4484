/*
 * Validates the compass layout by looking up six child views in a fixed order and keeps only the
 * root view in the returned binding. When a lookup fails, missingId names the first absent view in
 * the failure message.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class CompassViewBinding implements ViewBindingMarker {
    /**
     * The only view this binding keeps; callers must find the compass children again from it.
     */
    public final View rootView;

    public CompassViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static CompassViewBinding bind(View rootView) {

        int missingId = R.id.arrow;
        // Order is arrow, compass, compass_background, compass_foreground, degrees, degrees_field.
        // The casts only check type, so a child of another class throws ClassCastException.
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow)) != null) {
            missingId = R.id.compass;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.compass)) != null) {
                missingId = R.id.compass_background;
                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.compass_background)) != null) {
                    missingId = R.id.compass_foreground;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.compass_foreground)) != null) {
                        missingId = R.id.degrees;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.degrees)) != null) {
                            missingId = R.id.degrees_field;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.degrees_field)) != null) {
                                // Unlike most bindings here, the root is not cast, so any View
                                // type is accepted as the root.
                                return new CompassViewBinding(rootView);
                            }
                        }
                    }
                }
            }
        }

        // For example, if arrow and compass exist but compass_background is absent, the message
        // ends with that view's full resource name.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        CompassViewBinding binding = null;
        Errors.fail(s);
        return binding;
    }
}
