/*
 * Confirms that a toolbar view has the AppCompatImageViews back_button and menu_button and a
 * TextView title, and returns a binding that keeps none of them; the first absent one ends in
 * Errors.fail with its resource name.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ToolbarViewBinding implements ViewBindingMarker {
    /**
     * Requires back_button, menu_button and title, in that order; a failure names the first one
     * for which findChildViewById returns null.
     */
    public static ToolbarViewBinding bind(View rootView) {
        // id names the view for the failure message, and it changes to menu_button or title only
        // on the branch that reports that view.
        int id = R.id.back_button;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_button)) == null) {
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.menu_button)) == null) {
            id = R.id.menu_button;
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new ToolbarViewBinding();
        } else {
            id = R.id.title;
            // getResourceName gives the package:type/entry form, and return null follows only if
            // Errors.fail returns.
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
    }
}
