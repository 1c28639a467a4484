/*
 * Holds typed references to the views of the rating screen, looked up once from a root view. bind
 * looks up every required child ID in turn and returns a populated binding only if all are
 * present. Otherwise it throws a NullPointerException that names the missing resource. A
 * guideline, an intro star and a star group are required to exist but are not kept as fields.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import views.ViewUtils;

import unnamed.ViewBindingMarker;

public final class ActivityRatingNewBinding implements ViewBindingMarker {

   @NonNull
   public final View background;
   @NonNull
   public final RoundedButtonRedist button;
   @NonNull
   public final ImageView faceImage;
   @NonNull
   public final TextView faceText;
   @NonNull
   public final LottieAnimationView fireworks;
   @NonNull
   public final TextView fiveStarText;
   @NonNull
   public final TextView rateText;
   @NonNull
   public final FrameLayout rateTextContainer;
   @NonNull
   public final TextView ratingDescription;
   @NonNull
   public final ImageView star1;
   @NonNull
   public final ImageView star2;
   @NonNull
   public final ImageView star3;
   @NonNull
   public final ImageView star4;
   @NonNull
   public final ImageView star5;
   @NonNull
   public final View touchOutside;
   /**
    * Holds the same view passed to bind, cast to ConstraintLayout.
    */
   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootView;

   /**
    * Only assigns the fields; every lookup and check happens in bind.
    */
   public ActivityRatingNewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, 
      @NonNull View background, @NonNull RoundedButtonRedist button, @NonNull ImageView faceImage, 
      @NonNull TextView faceText, @NonNull LottieAnimationView fireworks, 
      @NonNull TextView fiveStarText, @NonNull TextView rateText, 
      @NonNull FrameLayout rateTextContainer, @NonNull TextView ratingDescription, 
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, 
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull View touchOutside) {
      this.rootView = rootView;
      this.background = background;
      this.button = button;
      this.faceImage = faceImage;
      this.faceText = faceText;
      this.fireworks = fireworks;
      this.fiveStarText = fiveStarText;
      this.rateText = rateText;
      this.rateTextContainer = rateTextContainer;
      this.ratingDescription = ratingDescription;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.touchOutside = touchOutside;
   }

   @NonNull
   public static ActivityRatingNewBinding bind(@NonNull View rootView) {
      // Holds the ID of the lookup in progress, so after a break it names exactly the view that
      // was not found.
      int id;
      // Every break leaves this labeled block and skips the return, so control falls through to
      // the throw below.
      missingId: {
         id = R.id.background;
         View background = ViewUtils.findChildViewById(id, rootView);
         if (background == null) {
            break missingId;
         }

         id = R.id.button;
         RoundedButtonRedist button = (RoundedButtonRedist) ViewUtils.findChildViewById(id, rootView);
         if (button == null) {
            break missingId;
         }

         id = R.id.face_image;
         ImageView faceImage = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (faceImage == null) {
            break missingId;
         }

         id = R.id.face_text;
         TextView faceText = (TextView) ViewUtils.findChildViewById(id, rootView);
         if (faceText == null) {
            break missingId;
         }

         id = R.id.fireworks;
         LottieAnimationView fireworks = (LottieAnimationView) ViewUtils.findChildViewById(id, rootView);
         if (fireworks == null) {
            break missingId;
         }

         id = R.id.five_star_text;
         TextView fiveStarText = (TextView) ViewUtils.findChildViewById(id, rootView);
         if (fiveStarText == null) {
            break missingId;
         }

         // The guideline is required to be present but is not passed to the constructor.
         id = R.id.guideline;
         Guideline guideline = (Guideline) ViewUtils.findChildViewById(id, rootView);
         if (guideline == null) {
            break missingId;
         }

         // The intro star is checked for presence only and is not stored in the binding.
         id = R.id.intro_star;
         ImageView introStar = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (introStar == null) {
            break missingId;
         }

         id = R.id.rate_text;
         TextView rateText = (TextView) ViewUtils.findChildViewById(id, rootView);
         if (rateText == null) {
            break missingId;
         }

         id = R.id.rate_text_container;
         FrameLayout rateTextContainer = (FrameLayout) ViewUtils.findChildViewById(id, rootView);
         if (rateTextContainer == null) {
            break missingId;
         }

         id = R.id.rating_description;
         TextView ratingDescription = (TextView) ViewUtils.findChildViewById(id, rootView);
         if (ratingDescription == null) {
            break missingId;
         }

         id = R.id.star1;
         ImageView star1 = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (star1 == null) {
            break missingId;
         }

         id = R.id.star2;
         ImageView star2 = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (star2 == null) {
            break missingId;
         }

         id = R.id.star3;
         ImageView star3 = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (star3 == null) {
            break missingId;
         }

         id = R.id.star4;
         ImageView star4 = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (star4 == null) {
            break missingId;
         }

         id = R.id.star5;
         ImageView star5 = (ImageView) ViewUtils.findChildViewById(id, rootView);
         if (star5 == null) {
            break missingId;
         }

         // The star group must exist for bind to succeed, but the binding keeps the individual
         // stars instead of the group.
         id = R.id.stars;
         Group stars = (Group) ViewUtils.findChildViewById(id, rootView);
         if (stars == null) {
            break missingId;
         }

         id = R.id.touch_outside;
         View touchOutside = ViewUtils.findChildViewById(id, rootView);
         if (touchOutside == null) {
            break missingId;
         }

         // Reached only when all seventeen lookups succeeded.
         return new ActivityRatingNewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            background, button, faceImage, faceText, fireworks, fiveStarText, rateText,
            rateTextContainer, ratingDescription, star1, star2, star3, star4, star5, touchOutside);
      }
      // getResourceName turns the numeric ID into its package:type/entry name for the message. For
      // example, a missing star3 reports that view's resource name rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
