/*
 * Checks that five required children exist beneath a ConstraintLayout root: four
 * AppCompatImageViews and a TextView. bind searches them in a fixed order and throws at the first
 * one missing with its resource name; the image and text ids come from other libraries' R classes
 * rather than the app's own. On success it returns a binding holding no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class PrePermissionDialogLayoutBinding implements ViewBindingMarker {
    public static PrePermissionDialogLayoutBinding bind(View rootView) {
        int id = R.id.background;
        // A break from any failed lookup leaves id pointing at that lookup, so the message names
        // the first absent child.
        missingId: {
            AppCompatImageView background = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.background_arrow;
            AppCompatImageView backgroundArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundArrow == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.applovin.sdk.R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = com.inmobi.ads.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new PrePermissionDialogLayoutBinding();
        }
        // Example: background and background_arrow present but close_button absent gives a message
        // naming close_button.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
