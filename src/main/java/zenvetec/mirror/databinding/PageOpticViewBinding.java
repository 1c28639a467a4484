/*
 * Checks that six required children exist beneath a ConstraintLayout root: a LottieAnimationView,
 * two TextViews, an OnboardingItem, a ScrollView and a Guideline. bind looks them up in a fixed
 * order, throws at the first missing one with its resource name, and otherwise returns a binding
 * that stores none of them.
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

public final class PageOpticViewBinding implements ViewBindingMarker {
    public static PageOpticViewBinding bind(View rootView) {
        int id = R.id.header_image_view;
        // Each failed lookup breaks out here with id still set to that lookup's id, so the throw
        // after the block reports it.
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
            id = R.id.large_view_item;
            // An existing view with this id of any type other than OnboardingItem throws
            // ClassCastException at this cast.
            OnboardingItem largeViewItem = (OnboardingItem) ViewBindings.findChildViewById(rootView, id);
            if (largeViewItem == null) {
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
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new PageOpticViewBinding();
        }
        // Example: if header_image_view is found but header_text_view is not, the message names
        // header_text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
