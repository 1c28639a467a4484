package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.zenrolio.flashlight.R;

import views.ViewLookup;

/**
 * Requires all six compass pieces. Lookups run in the order written and stop at the first gap.
 */
public final class LayoutCompassViewBinding implements LayoutBinding {
    public static LayoutCompassViewBinding bind(View rootView) {
        int id = R.id.arrow;
        missingId: {
            AppCompatImageView arrow = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.compass;
            AppCompatImageView compass = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (compass == null) {
                break missingId;
            }
            id = R.id.compass_background;
            AppCompatImageView compassBackground = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (compassBackground == null) {
                break missingId;
            }
            id = R.id.compass_foreground;
            AppCompatImageView compassForeground = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (compassForeground == null) {
                break missingId;
            }
            id = R.id.degrees;
            // If degrees exists but is not a TextView, the cast throws ClassCastException, not the
            // missing-view error.
            TextView degrees = (TextView) ViewLookup.findChildViewById(id, rootView);
            if (degrees == null) {
                break missingId;
            }
            id = R.id.degrees_field;
            AppCompatImageView degreesField = (AppCompatImageView) ViewLookup.findChildViewById(id, rootView);
            if (degreesField == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LayoutCompassViewBinding();
        }
        // Only reachable through break, with id left at the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
