package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.SquareImageView;

import unnamed.lt1;
import unnamed.vi3;

/**
 * Binding for a gallery item whose root must be a FrameLayout.
 */
public final class GalleryItemMrBinding implements vi3 {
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
        if (((ImageView) lt1.x(R.id.label3d_image, rootView)) == null) {
            missingId = R.id.label3d_image;
        } else if (((SquareImageView) lt1.x(R.id.photo_image, rootView)) == null) {
            missingId = R.id.photo_image;
        } else if (((ImageView) lt1.x(R.id.selector, rootView)) != null) {
            return new GalleryItemMrBinding((FrameLayout) rootView);
        } else {
            missingId = R.id.selector;
        }
        // Names the missing view by its resource name rather than its numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
