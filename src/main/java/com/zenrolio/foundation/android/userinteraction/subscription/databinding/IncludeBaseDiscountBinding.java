/*
 * Verifies that a base discount layout, rooted in a ConstraintLayout, contains its spacer, two
 * text views and an image, and returns a binding object once all are found. Lookups run in order
 * with id following them, so a missing view makes bind throw a NullPointerException naming the
 * first absent resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeBaseDiscountBinding implements ViewBindingMarker {

    public static IncludeBaseDiscountBinding bind(View view) {
        int id = R.id.bottom_space;
        if (((Space) ViewBindings.findChildViewById(view, R.id.bottom_space)) != null) {
            id = R.id.discount_expire_text;
            if (((NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.discount_expire_text)) != null) {
                id = R.id.discount_text;
                if (((NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.discount_text)) != null) {
                    // The image id is taken from the com.applovin.sdk R class.
                    id = com.applovin.sdk.R.id.image;
                    if (((ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.image)) != null) {
                        // A root that is not a ConstraintLayout fails this cast with
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new IncludeBaseDiscountBinding();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
