package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;

import unnamed.Errors;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewBindingMarker;

public final class FragmentMenuBottomSheetBinding implements ViewBindingMarker {
    /**
     * Requires image_headline, recycler_view and title, in that order; id is set before each check
     * so a failure names the first one for which findChildViewById returns null.
     */
    public static FragmentMenuBottomSheetBinding bind(View rootView) {
        int id = R.id.image_headline;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.image_headline)) != null) {
            // This cast throws if the root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.recycler_view;
            if (((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view)) != null) {
                id = R.id.title;
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                    return new FragmentMenuBottomSheetBinding();
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if Errors.failWith returns.
        return null;
    }
}
