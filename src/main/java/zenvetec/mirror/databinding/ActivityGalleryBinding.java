/*
 * Binds the gallery screen layout by looking up each required child of an inflated root view in a
 * fixed order and failing on the first one not found. Only the ad frame and the two toolbar views
 * are kept as fields. The action bar container and the ads include are passed to their own bind
 * methods. The empty view and recycler view are looked up only to prove they exist.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ActivityGalleryBinding implements ViewBindingMarker {
    public final FrameLayout adFrame;
    public final View shadowToolbar;
    public final View strokeToolbar;

    public ActivityGalleryBinding(FrameLayout adFrame, View shadowToolbar, View strokeToolbar) {
        this.adFrame = adFrame;
        this.shadowToolbar = shadowToolbar;
        this.strokeToolbar = strokeToolbar;
    }

    /**
     * Before each lookup, the lookup's resource id is stored in id, so when a check fails the
     * labelled block exits and the single throw below names that exact view; for example, if
     * adFrame is found but ads is not, id still holds the ads id.
     */
    public static ActivityGalleryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar_container;
            View actionBarContainer = ViewBindings.findChildViewById(rootView, R.id.action_bar_container);
            if (actionBarContainer != null) {
                // The binding returned here is not kept; the only effect that matters is any
                // exception that bind raises.
                LayoutActionBarBinding.bind(actionBarContainer);
                id = com.zenrolio.flashlight.R.id.adFrame;
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.adFrame);
                if (adFrame != null) {
                    id = com.zenrolio.flashlight.R.id.ads;
                    View ads = ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.ads);
                    if (ads != null) {
                        IncludeAdsBinding.bind(ads);
                        id = com.zenrolio.flashlight.R.id.emptyView;
                        ImageView emptyView = (ImageView) ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.emptyView);
                        if (emptyView != null) {
                            id = com.zenrolio.flashlight.R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.recyclerView);
                            if (recyclerView != null) {
                                id = com.zenrolio.flashlight.R.id.shadow_toolbar;
                                View shadowToolbar = ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.shadow_toolbar);
                                if (shadowToolbar != null) {
                                    id = com.zenrolio.flashlight.R.id.stroke_toolbar;
                                    View strokeToolbar = ViewBindings.findChildViewById(rootView, com.zenrolio.flashlight.R.id.stroke_toolbar);
                                    if (strokeToolbar != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException even after every child lookup has
                                        // passed.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        return new ActivityGalleryBinding(adFrame, shadowToolbar, strokeToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last stored id into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
