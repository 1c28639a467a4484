/*
 * Checks that seven required children exist beneath a ConstraintLayout root: a
 * LottieAnimationView, two TextViews, a LinearLayout, an OnboardingItem, a ScrollView and a
 * Guideline. bind searches in alphabetical id order, the first absent one raises an exception
 * naming it, and if all are present a binding with no stored views is returned.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewBindingMarker;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.onboarding.OnboardingItem;

import androidx.viewbinding.ViewBindings;

public final class PageLargeViewBinding implements ViewBindingMarker {
    public static PageLargeViewBinding bind(View rootView) {
        int id = R.id.header_image_view;
        // Every break leaves id at the lookup that failed, so the exception always names the first
        // missing child in the order below.
        missingId: {
            // A view with this id that is not a LottieAnimationView throws ClassCastException
            // rather than the missing-view exception.
            LottieAnimationView headerImageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (headerImageView == null) {
                break missingId;
            }
            id = R.id.header_text_view;
            TextView headerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }
            id = R.id.item_container;
            LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.large_view_item;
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
            // The root type is tested only after all seven children are found.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new PageLargeViewBinding();
        }
        // Example: if only item_container is absent, the first two lookups pass and id is
        // R.id.item_container when the block is left.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
