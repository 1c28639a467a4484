package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.flashlight.R;

import viewutils.ViewFinder;

import zenvetec.mirror.SquareImageView;

import binding.LayoutBinding;

/**
 * Binding for a gallery item whose root must be a FrameLayout.
 */
public final class GalleryItemMrBinding implements LayoutBinding {
    /**
     * Only the root is kept; the child views are checked in bind but not stored.
     */
    public final FrameLayout rootView;

    public GalleryItemMrBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Checks the children in a fixed order: label3d_image, photo_image, selector. Only the first
     * missing one is named.
     */
    public static GalleryItemMrBinding bind(View rootView) {
        int missingId;
        if (((ImageView) ViewFinder.findChildViewById(R.id.label3d_image, rootView)) == null) {
            missingId = R.id.label3d_image;
        } else if (((SquareImageView) ViewFinder.findChildViewById(R.id.photo_image, rootView)) == null) {
            missingId = R.id.photo_image;
        } else if (((ImageView) ViewFinder.findChildViewById(R.id.selector, rootView)) != null) {
            return new GalleryItemMrBinding((FrameLayout) rootView);
        } else {
            missingId = R.id.selector;
        }
        // Names the missing view by its resource name rather than its numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
