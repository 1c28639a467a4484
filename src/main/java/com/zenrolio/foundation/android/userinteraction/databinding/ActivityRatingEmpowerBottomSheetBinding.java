/*
 * Checks the bottom-sheet rating layout for nineteen required views in a fixed order, from
 * background to touch_outside, and stops at the first one that is null. Every lookup here is
 * required, with no optional ids in between, and the background must be a ConstraintLayout. The
 * root is cast to ConstraintLayout only after all checks pass, and the binding keeps just the
 * outside-touch view.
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

public final class ActivityRatingEmpowerBottomSheetBinding implements ViewBindingMarker {
    /**
     * The only view kept; the root and the eighteen other checked views stay local to bind.
     */
    public final View touchOutside;

    /**
     * Stores the given view as is; bind never passes null here.
     */
    public ActivityRatingEmpowerBottomSheetBinding(final View touchOutside) {
        this.touchOutside = touchOutside;
    }
    /**
     * Each nested if both guards the next lookup and leaves id on the view that just failed, so
     * the error path needs no other state.
     */
    public static ActivityRatingEmpowerBottomSheetBinding bind(final View rootView) {
        int id = R.id.background;
        // Cast to ConstraintLayout, so a background of another class throws ClassCastException
        // instead of being reported missing.
        final ConstraintLayout background = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = R.id.button;
            // Held only for its null check, like every other local except touchOutside.
            final RedistButton mainButtonFiveStars = (RedistButton) ViewBindings.findChildViewById(rootView, id);
            if (mainButtonFiveStars != null) {
                id = R.id.button_secondary;
                // button and button_secondary are both cast to RedistButton and both required.
                final RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = R.id.close_button;
                    // A close_button view that is not an AppCompatImageView makes the cast throw
                    // before the check.
                    final AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.face_image;
                        // face_image and five_star_indicator are both plain ImageView casts;
                        // either one missing ends the chain with its own id.
                        final ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (faceImage != null) {
                            id = R.id.five_star_indicator;
                            final ImageView fiveStarIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (fiveStarIndicator != null) {
                                id = R.id.intro_star;
                                // The check order decides which id is reported: with intro_star
                                // and rate_text both absent, intro_star is named.
                                final ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (introStar != null) {
                                    id = R.id.message_desc_text;
                                    // The three text views are checked in the order
                                    // message_desc_text, message_text, rate_text, each through a
                                    // TextView cast.
                                    final TextView messageDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (messageDescText != null) {
                                        id = R.id.message_text;
                                        final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (messageText != null) {
                                            id = R.id.rate_text;
                                            final TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (rateText != null) {
                                                id = R.id.rate_text_container;
                                                // rate_text_container must be a FrameLayout and
                                                // rating_description_container a LinearLayout; a
                                                // mismatched class throws at its cast.
                                                final FrameLayout rateTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rateTextContainer != null) {
                                                    id = R.id.rating_description;
                                                    final TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ratingDescription != null) {
                                                        id = R.id.rating_description_container;
                                                        final LinearLayout ratingDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (ratingDescriptionContainer != null) {
                                                            id = R.id.star1;
                                                            // star1 to star5 are required one by one; with only
                                                            // star5 missing, id holds R.id.star5 when the chain
                                                            // ends.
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
                                                                                // Fetched as a plain View, so any view class at
                                                                                // touch_outside satisfies the check.
                                                                                final View touchOutside = ViewBindings.findChildViewById(rootView, id);
                                                                                if (touchOutside != null) {
                                                                                    // The root view must be a ConstraintLayout.
                                                                                    final ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                    // Reached only with all nineteen views present and
                                                                                    // the root already cast above; a root of another
                                                                                    // type throws ClassCastException before this line.
                                                                                    return new ActivityRatingEmpowerBottomSheetBinding(touchOutside);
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
        // id names the first required view that was null; after Errors.fail the method returns
        // null.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
