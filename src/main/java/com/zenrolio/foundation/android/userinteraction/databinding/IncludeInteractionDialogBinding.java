/*
 * Checks that an inflated interaction-dialog layout contains all eight required child views and,
 * if so, returns a new binding. Otherwise it reports which view ID is missing. The labeled block
 * and the shared id variable let every lookup exit to one common error path.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;

import unnamed.Errors;
import unnamed.ViewBindingMarker;
import androidx.viewbinding.ViewBindings;

public final class IncludeInteractionDialogBinding implements ViewBindingMarker {

  public static IncludeInteractionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. When findChildViewById returns null, the break leaves
    // the block with id still naming that view. For example, a layout without the message view
    // exits with id equal to R.id.message.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.primary_button;
      RedistButton primaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new IncludeInteractionDialogBinding();
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message passed to Errors.fail, and null is returned after that call.
    Resources resources = rootView.getResources();
    String missingId = resources.getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
