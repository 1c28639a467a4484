/*
 * Checks that six required children, a LottieAnimationView, two TextViews, an OnboardingItem, a
 * ScrollView and a Guideline, sit beneath a ConstraintLayout root. The lookups run in a fixed
 * order; the first one that returns null ends the search with an exception carrying its id, and
 * success yields a binding that holds no view references.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewBindingMarker;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.onboarding.OnboardingItem;

import androidx.viewbinding.ViewBindings;

public final class PageQuickLaunchBinding implements ViewBindingMarker {
    public static PageQuickLaunchBinding bind(View rootView) {
        int id = R.id.header_image_view;
        // Leaving this block by break is the only way to reach the throw, and id then names the
        // child that was not found.
        missingId: {
            LottieAnimationView headerImageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (headerImageView == null) {
                break missingId;
            }
            id = R.id.header_text_view;
            TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }
            id = R.id.quick_launch_item;
            // This cast requires the view with this id to be an OnboardingItem, or a
            // ClassCastException is thrown.
            OnboardingItem quickLaunchItem = (OnboardingItem) ViewBindings.findChildViewById(rootView, id);
            if (quickLaunchItem == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.top2_horizontal;
            Guideline top2Horizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (top2Horizontal == null) {
                break missingId;
            }
            // The root type is checked last, after every child has been found.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new PageQuickLaunchBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
