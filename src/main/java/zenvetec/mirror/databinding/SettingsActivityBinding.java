/*
 * Checks that a ConstraintLayout root holds seven required children, one of them an ads container
 * that is bound in turn with IncludeAdsBinding.bind, and returns a binding that keeps four of
 * them. Lookups run in a fixed order; the first null result stops bind with an exception naming
 * that id.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsActivityBinding implements ViewBindingMarker {
    /**
     * When built through bind, each of these four final fields holds a view that was found
     * non-null; the constructor is the only place they are set.
     */
    public final View actionBarBackground;
    public final FrameLayout adFrame;
    public final FrameLayout settings;
    public final View shadowToolbar;

    public SettingsActivityBinding(View actionBarBackground, FrameLayout adFrame, FrameLayout settings,
            View shadowToolbar) {
        this.actionBarBackground = actionBarBackground;
        this.adFrame = adFrame;
        this.settings = settings;
        this.shadowToolbar = shadowToolbar;
    }

    public static SettingsActivityBinding bind(View rootView) {
        int id = R.id.action_bar_background;
        missingId: {
            // No cast here, so any View type is accepted for action_bar_background, as for ads and
            // shadow_toolbar.
            View actionBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (actionBarBackground == null) {
                break missingId;
            }
            id = R.id.adFrame;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }
            id = R.id.ads;
            View ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }
            // The nested bind runs on the ads view before back_image_button is searched, so
            // anything it throws surfaces before any later child here is checked.
            IncludeAdsBinding.bind(ads);
            id = R.id.back_image_button;
            ImageButton backImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backImageButton == null) {
                break missingId;
            }
            id = R.id.settings;
            FrameLayout settings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            id = R.id.shadow_toolbar;
            View shadowToolbar = ViewBindings.findChildViewById(rootView, id);
            if (shadowToolbar == null) {
                break missingId;
            }
                    id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new SettingsActivityBinding(actionBarBackground, adFrame, settings, shadowToolbar);
        }
        // Example: if every view through back_image_button exists but settings does not, id is
        // R.id.settings and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
