/*
 * Validates the full-screen image viewer layout by checking, in order, the ad frame, the ads
 * include, the back button, the pager, the menu button and the rotate button. The first one absent
 * stops the chain with an exception naming its id. Only the ad frame is kept in the returned
 * binding, and the ads include is handed to its own binder.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import zenvetec.mirror.HackyViewPager;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityGalleryImageViewerBinding implements ViewBindingMarker {
    public final FrameLayout adFrame;

    public ActivityGalleryImageViewerBinding(FrameLayout adFrame) {
        this.adFrame = adFrame;
    }

    public static ActivityGalleryImageViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.adFrame;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adFrame);
            if (adFrame != null) {
                id = R.id.ads;
                View ads = ViewBindings.findChildViewById(rootView, R.id.ads);
                if (ads != null) {
                    // IncludeAdsBinding.bind here throws if ads is not a FrameLayout, since it
                    // casts its argument.
                    IncludeAdsBinding.bind(ads);
                    id = R.id.back_button;
                    ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
                    if (backButton != null) {
                        id = R.id.full_image_viewer;
                        // The found view must be a HackyViewPager or a subclass, or this cast
                        // throws ClassCastException instead of the missing-view error.
                        HackyViewPager fullImageViewer = (HackyViewPager) ViewBindings.findChildViewById(rootView, R.id.full_image_viewer);
                        if (fullImageViewer != null) {
                            id = R.id.menu_button;
                            ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu_button);
                            if (menuButton != null) {
                                id = R.id.rotate_btn;
                                ImageButton rotateBtn = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.rotate_btn);
                                if (rotateBtn != null) {
                                    // Requires a ConstraintLayout root; the check runs last, after
                                    // all six children are found.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    return new ActivityGalleryImageViewerBinding(adFrame);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the last id stored before the failed lookup, for example the rotate
        // button's id if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
