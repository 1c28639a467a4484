/*
 * Validates the flashlight zoom layout and keeps the root plus the 1x, 2x and 4x zoom views.
 * Eleven ids are checked in a fixed order: backgrounds and guidelines are only tested for
 * presence, while the three zoom views are captured. When a lookup fails, missingId names the
 * first absent view in the failure message.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class FlashlightZoomViewBinding implements ViewBindingMarker {
    /**
     * The root is not cast, so any View type is accepted; its children are not held apart from the
     * three zoom views.
     */
    public final View rootView;
    /**
     * These three views are the only children held by the binding, and bind sets each one
     * non-null.
     */
    public final View zoom1xView;
    public final View zoom2xView;
    public final View zoom4xView;

    public FlashlightZoomViewBinding(View rootView, View zoom1xView, View zoom2xView, View zoom4xView) {
        this.rootView = rootView;
        this.zoom1xView = zoom1xView;
        this.zoom2xView = zoom2xView;
        this.zoom4xView = zoom4xView;
    }

    public static FlashlightZoomViewBinding bind(View rootView) {
        // Order runs from the background and zoom image, through each zoom level's guide and view
        // (1x, 2x, 4x), to the upper, lower and thumb guidelines. Guideline casts throw
        // ClassCastException if a view of another type has the id.
        int missingId = R.id.flashlight_background;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.flashlight_background)) != null) {
            missingId = R.id.flashlight_zoom_view;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.flashlight_zoom_view)) != null) {
                missingId = R.id.zoom_1x_guide;
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_1x_guide)) != null) {
                    missingId = R.id.zoom_1x_view;
                    // Kept as a plain View rather than cast, so the zoom views may be of any type.
                    View ziView1x = ViewBindings.findChildViewById(rootView, R.id.zoom_1x_view);
                    if (ziView1x != null) {
                        missingId = R.id.zoom_2x_guide;
                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_2x_guide)) != null) {
                            missingId = R.id.zoom_2x_view;
                            View ziView2x = ViewBindings.findChildViewById(rootView, R.id.zoom_2x_view);
                            if (ziView2x != null) {
                                missingId = R.id.zoom_4x_guide;
                                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_4x_guide)) != null) {
                                    missingId = R.id.zoom_4x_view;
                                    View ziView4x = ViewBindings.findChildViewById(rootView, R.id.zoom_4x_view);
                                    if (ziView4x != null) {
                                        missingId = R.id.zoom_higher_horizontal_guide;
                                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_higher_horizontal_guide)) != null) {
                                            missingId = R.id.zoom_lower_horizontal_guide;
                                            if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_lower_horizontal_guide)) != null) {
                                                missingId = R.id.zoom_thumb_guide;
                                                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.zoom_thumb_guide)) != null) {
                                                    // Reached only after all eleven lookups succeed,
                                                    // including the three guidelines after the 4x view
                                                    // that are checked but not kept.
                                                    FlashlightZoomViewBinding binding = new FlashlightZoomViewBinding(rootView, ziView1x, ziView2x, ziView4x);
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if zoom_2x_guide is absent, the 1x views were found, missingId is
        // zoom_2x_guide and the 2x and 4x lookups never run.
        String s = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        FlashlightZoomViewBinding binding1 = null;
        Errors.fail(s);

        return binding1;
    }
}
