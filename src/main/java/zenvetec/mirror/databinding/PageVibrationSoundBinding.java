/*
 * Checks that nine required children exist beneath a ConstraintLayout root: a LottieAnimationView,
 * two TextViews, a LinearLayout, an AppCompatImageView, a ScrollView, a Guideline and two
 * OnboardingItems. bind looks them up in alphabetical id order, stops at the first missing one
 * with an exception naming it, and otherwise returns a binding that keeps no views.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewBindingMarker;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;

import zenvetec.mirror.view.onboarding.OnboardingItem;

import androidx.viewbinding.ViewBindings;

public final class PageVibrationSoundBinding implements ViewBindingMarker {
    public static PageVibrationSoundBinding bind(View rootView) {
        int id = R.id.header_image_view;
        // Each failed lookup breaks out with id holding that lookup's id, which is the value the
        // message after the block resolves.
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
            id = R.id.item_container;
            LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            id = R.id.note_image_view;
            AppCompatImageView noteImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (noteImageView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.sound_item;
            // sound_item and vibration_item are both cast to OnboardingItem; either one being
            // another view type throws ClassCastException.
            OnboardingItem soundItem = (OnboardingItem) ViewBindings.findChildViewById(rootView, id);
            if (soundItem == null) {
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
            id = R.id.vibration_item;
            // vibration_item is searched last, so its absence is reported only when all eight
            // earlier children exist.
            OnboardingItem vibrationItem = (OnboardingItem) ViewBindings.findChildViewById(rootView, id);
            if (vibrationItem == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout is only detected after all nine children are
            // found.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new PageVibrationSoundBinding();
        }
        // Example: if note_image_view and sound_item are both absent, the walk stops at
        // note_image_view, so only that id is named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
