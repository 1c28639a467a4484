/*
 * Confirms that a dialog view has the TextViews message_text_view, negative_button and
 * positive_button and returns a binding holding none of them; the first absent one ends in
 * Errors.fail with its resource name.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class SimpleDialogBinding implements ViewBindingMarker {
    /**
     * Requires message_text_view, negative_button and positive_button, in that order; a failure
     * names the first one for which findChildViewById returns null.
     */
    public static SimpleDialogBinding bind(View rootView) {
        // id names the view reported on failure: it is message_text_view at first and is
        // reassigned just before the negative_button or positive_button message.
        int id = R.id.message_text_view;
        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.message_text_view)) == null) {
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.negative_button)) == null) {
            id = R.id.negative_button;
            // return null runs only if Errors.fail returns.
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.positive_button)) != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new SimpleDialogBinding();
        } else {
            id = R.id.positive_button;
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
    }
}
