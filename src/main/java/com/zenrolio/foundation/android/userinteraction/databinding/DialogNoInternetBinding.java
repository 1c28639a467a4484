/*
 * Verifies the no-internet dialog layout: close_button as a RedistButton, then description,
 * no_internet_image_view and title, in that order, with a ConstraintLayout root. It returns an
 * empty binding, so success only signals that every view is present.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class DialogNoInternetBinding implements ViewBindingMarker {

    /**
     * Holds no views; bind is the only place where the layout is checked.
     */
    public DialogNoInternetBinding() {
    }

    public static DialogNoInternetBinding bind(final View rootView) {
        int id = R.id.close_button;
        // Here close_button must be a RedistButton; a view of another class throws
        // ClassCastException on this cast.
        final RedistButton closeButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.description;
            final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.no_internet_image_view;
                final ImageView noInternetImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (noInternetImageView != null) {
                    id = R.id.title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root view must be a ConstraintLayout.
                        final ConstraintLayout root = (ConstraintLayout) rootView;
                        return new DialogNoInternetBinding();
                    }
                }
            }
        }
        // Reached with id on the first missing view; the method returns null after Errors.fail.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
