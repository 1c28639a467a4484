/*
 * Checks that the interaction dialog layout contains its close button, close button container,
 * content container, confetti view and outside-touch view, in that order, and keeps only the
 * outside-touch view. A missing view stops the chain and is reported by its id through
 * Errors.fail.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import nl.dionsegijn.konfetti.KonfettiView;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityInteractionDialogBinding implements ViewBindingMarker {
    public final View touchOutside;

    public ActivityInteractionDialogBinding(final View touchOutside) {
        this.touchOutside = touchOutside;
    }

    public static ActivityInteractionDialogBinding bind(final View rootView) {
        int id = R.id.close_button;
        final ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.close_button_container;
            final FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer != null) {
                id = R.id.content_container;
                final FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.id.konfetti;
                    // Cast before the null check, so a view of another type at this id throws
                    // ClassCastException rather than being reported as missing.
                    final KonfettiView konfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
                    if (konfetti != null) {
                        id = R.id.touch_outside;
                        final View touchOutside = ViewBindings.findChildViewById(rootView, id);
                        if (touchOutside != null) {
                            // The root view must be a ConstraintLayout.
                            final ConstraintLayout root = (ConstraintLayout) rootView;
                            // Only touchOutside leaves this method; the other views found above
                            // are checked for presence and then dropped.
                            return new ActivityInteractionDialogBinding(
                                    touchOutside
                            );
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one found missing.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
