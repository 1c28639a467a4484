/*
 * Verifies the default interaction-dialog layout and returns a binding with no fields, so its
 * value to callers is the check itself. image, message, primary_button, secondary_button and title
 * are required; buttons_container, text_container and top_space are looked up but may be absent.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityInteractionDialogDefaultViewBinding implements ViewBindingMarker {

    public static ActivityInteractionDialogDefaultViewBinding bind(final View rootView) {
        int id = R.id.buttons_container;
        // Not null-checked, and id is overwritten on the next line, so a missing buttons_container
        // never fails bind or appears in the error message.
        final ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        id = R.id.image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.message;
            final TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.primary_button;
                final RedistButton primaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = R.id.secondary_button;
                    final RedistButton secondaryButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.text_container;
                        // Optional in the same way; id moves on to R.id.title before any check
                        // uses it.
                        final ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        id = R.id.title;
                        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.top_space;
                            // Also optional, and it is the last lookup, so a missing top_space is
                            // simply ignored.
                            final Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                            // The root view must be a ConstraintLayout.
                            final ConstraintLayout root = (ConstraintLayout) rootView;
                            return new ActivityInteractionDialogDefaultViewBinding();
                        }
                    }
                }
            }
        }
        // Reached with id set to the first required view that was null.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
