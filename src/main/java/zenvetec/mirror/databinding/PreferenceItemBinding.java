/*
 * Binds an inflated preference-row layout by finding its seven required children in a fixed nested
 * order. Only the two dividers and the widget frame are kept in fields. The guidelines and the
 * title and summary texts are only checked for presence. Any missing child ends the chain with a
 * NullPointerException naming that child.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class PreferenceItemBinding implements ViewBindingMarker {
    public final View dividerBottom;
    public final View dividerTop;
    public final FrameLayout widgetFrame;

    /**
     * The order is bottom divider, then top divider. Both are plain Views, so swapping the
     * arguments would compile but silently exchange them.
     */
    public PreferenceItemBinding(View view, View view2, FrameLayout frameLayout) {
        this.dividerBottom = view;
        this.dividerTop = view2;
        this.widgetFrame = frameLayout;
    }

    public static PreferenceItemBinding bind(View rootView) {
        int id = R.id.bottom_guide;
        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.bottom_guide)) != null) {
            id = R.id.divider_view_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_view_bottom);
            if (dividerBottom != null) {
                id = R.id.divider_view_top;
                View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_view_top);
                if (dividerTop != null) {
                    // Summary, title and widget frame use the platform android.R IDs, not the
                    // app's own R IDs.
                    id = android.R.id.summary;
                    if (((TextView) ViewBindings.findChildViewById(rootView, android.R.id.summary)) != null) {
                        id = android.R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(rootView, android.R.id.title)) != null) {
                            id = R.id.top_guide;
                            if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guide)) != null) {
                                id = android.R.id.widget_frame;
                                FrameLayout widgetFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, android.R.id.widget_frame);
                                if (widgetFrame != null) {
                                    // The cast is unused, but it still throws ClassCastException
                                    // when the root is not a ConstraintLayout.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    return new PreferenceItemBinding(dividerBottom, dividerTop, widgetFrame);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If both dividers exist but the summary is missing, id was last set to
        // android.R.id.summary, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
