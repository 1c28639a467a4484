/*
 * Confirms that a menu view has LinearLayout children delete_item and share_item and returns a
 * binding that stores neither; a missing one ends in Errors.fail with its resource name.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class MainMenuViewBinding implements ViewBindingMarker {
    /**
     * Requires delete_item, then share_item; a failure names the first of them for which findChildViewById
     * returns null.
     */
    public static MainMenuViewBinding bind(View rootView) {
        // Starts as delete_item so the first failure names it, and is switched to share_item only
        // when that lookup comes back null.
        int id = R.id.delete_item;
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.delete_item)) == null) {
            // The message carries the package:type/entry name from getResourceName, and return
            // null runs only if Errors.fail returns.
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        } else if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.share_item)) != null) {
            LinearLayout root = (LinearLayout) rootView;
            return new MainMenuViewBinding();
        } else {
            id = R.id.share_item;
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
    }
}
