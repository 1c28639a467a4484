/*
 * Checks that an inflated item view contains an ImageView image and a TextView title and, if so,
 * returns a binding that keeps no references to them; otherwise it fails with the missing view's
 * resource name.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class ItemMenuBinding implements ViewBindingMarker {
    /**
     * Requires image, then title; a failure names the first of them for which findChildViewById returns null.
     */
    public static ItemMenuBinding bind(View rootView) {
        // id holds the view to name on failure; it starts as image and becomes title only on the
        // path that reports title.
        int id = R.id.image;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.image)) == null) {
            // getResourceName yields the package:type/entry form, and the null after it is reached
            // only if Errors.fail returns.
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
            LinearLayout root = (LinearLayout) rootView;
            return new ItemMenuBinding();
        } else {
            id = R.id.title;
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
    }
}
