/*
 * Verifies that six required children, five AppCompatImageViews and one TextView, exist beneath a
 * ConstraintLayout root. bind walks the ids from arrow to degrees_field, and the first absent one
 * ends the walk with an exception carrying its resource name; the children are not kept, so a
 * successful call returns a binding with no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCompassViewBinding implements ViewBindingMarker {
    public static LayoutCompassViewBinding bind(View rootView) {
        int id = R.id.arrow;
        // Every missing child leaves this block through a break, so the throw is the single
        // failure path and id always names the child not found.
        missingId: {
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.compass;
            AppCompatImageView compass = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }
            id = R.id.compass_background;
            AppCompatImageView compassBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (compassBackground == null) {
                break missingId;
            }
            id = R.id.compass_foreground;
            AppCompatImageView compassForeground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (compassForeground == null) {
                break missingId;
            }
            id = R.id.degrees;
            // degrees is the only lookup cast to TextView; a non-text view with this id throws
            // ClassCastException.
            TextView degrees = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (degrees == null) {
                break missingId;
            }
            id = R.id.degrees_field;
            AppCompatImageView degreesField = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (degreesField == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new LayoutCompassViewBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
