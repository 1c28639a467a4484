/*
 * Binds the full-screen rating layout. bind checks nineteen required child ids in a fixed order,
 * from background through the buttons, close button, face and star images, texts and containers,
 * star1 to star5, and finally touch_outside, and stops at the first one that is null.
 * icon_and_text_container and main_content are looked up but never checked. Only the root, the
 * background and the outside-touch view are kept, and unlike the bottom-sheet variant the root is
 * stored as a plain View without any cast.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityRatingEmpowerBinding implements ViewBindingMarker {
    /**
     * Kept uncast, so any root view type is accepted.
     */
    public final View rootView;

    /**
     * Typed as View because bind fetches it without a cast, so any view class with the background
     * id passes.
     */
    public final View background;
    public final View touchOutside;

    /**
     * Takes the three views as they are; bind calls it only after checking that background and
     * touchOutside are non-null.
     */
    public ActivityRatingEmpowerBinding(final View rootView, final View background, final View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.touchOutside = touchOutside;
    }

    public static ActivityRatingEmpowerBinding bind(final View rootView) {
        int id = R.id.background;
        // The first lookup; a missing background fails at once with its own id, before any other
        // view is searched.
        final View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.button;
            // Retrieved only to prove the button id exists; the reference is dropped once the
            // chain succeeds.
            final RedistButton mainButtonFiveStars = (RedistButton) ViewBindings.findChildViewById(rootView, id);
            if (mainButtonFiveStars != null) {
                id = R.id.button_secondary;
                final RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = R.id.close_button;
                    // A view that is not an AppCompatImageView at this id throws
                    // ClassCastException before the null check.
                    final AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.face_image;
                        final ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (faceImage != null) {
                            id = R.id.five_star_indicator;
                            final ImageView fiveStarIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fiveStarIndicator != null) {
                                id = R.id.icon_and_text_container;
                                // Not checked; the next assignment replaces id, so a missing
                                // icon_and_text_container is neither an error nor named in one.
                                final ConstraintLayout iconAndTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                id = R.id.intro_star;
                                final ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (introStar != null) {
                                    id = R.id.main_content;
                                    // Optional in the same way as icon_and_text_container.
                                    final ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    id = R.id.message_desc_text;
                                    final TextView messageDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (messageDescText != null) {
                                        id = R.id.message_text;
                                        final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (messageText != null) {
                                            id = R.id.rate_text;
                                            final TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (rateText != null) {
                                                id = R.id.rate_text_container;
                                                final FrameLayout rateTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rateTextContainer != null) {
                                                    id = R.id.rating_description;
                                                    final TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ratingDescription != null) {
                                                        id = R.id.rating_description_container;
                                                        final LinearLayout ratingDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (ratingDescriptionContainer != null) {
                                                            id = R.id.star1;
                                                            // The five star views are checked one after another,
                                                            // so the error names the lowest-numbered star that
                                                            // is missing.
                                                            final StarView star1 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                            if (star1 != null) {
                                                                id = R.id.star2;
                                                                final StarView star2 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                if (star2 != null) {
                                                                    id = R.id.star3;
                                                                    final StarView star3 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (star3 != null) {
                                                                        id = R.id.star4;
                                                                        final StarView star4 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (star4 != null) {
                                                                            id = R.id.star5;
                                                                            final StarView star5 = (StarView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (star5 != null) {
                                                                                id = R.id.touch_outside;
                                                                                // touch_outside is fetched without a cast, so any
                                                                                // view type qualifies, as with background.
                                                                                final View touchOutside = ViewBindings.findChildViewById(rootView, id);
                                                                                if (touchOutside != null) {
                                                                                    // Every other view found above is discarded here;
                                                                                    // callers reach them only through their own lookups
                                                                                    // on rootView.
                                                                                    return new ActivityRatingEmpowerBinding(
                                                                                            rootView,
                                                                                            background,
                                                                                            touchOutside
                                                                                    );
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if star2 and star4 are both missing, the chain stops at star2, id holds
        // R.id.star2, and only that name goes into the message; null is returned after
        // Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
