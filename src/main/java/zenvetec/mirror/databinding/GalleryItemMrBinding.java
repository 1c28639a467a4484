/*
 * Binds a gallery item layout by checking, in a fixed order, that three required child views exist
 * under the root, then wraps the root as a FrameLayout. If a view is absent, it throws with that
 * view's resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.SquareImageView;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class GalleryItemMrBinding implements ViewBindingMarker {
    public final FrameLayout rootView;

    public GalleryItemMrBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static GalleryItemMrBinding bind(View rootView) {
        // Holds the ID from the first check that fails, so only the first missing view is reported
        // even if several are absent.
        int missingId;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.label3d_image)) == null) {
            missingId = R.id.label3d_image;
        } else if (((SquareImageView) ViewBindings.findChildViewById(rootView, R.id.photo_image)) == null) {
            missingId = R.id.photo_image;
        } else if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.selector)) != null) {
            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new GalleryItemMrBinding((FrameLayout) rootView);
        } else {
            missingId = R.id.selector;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
