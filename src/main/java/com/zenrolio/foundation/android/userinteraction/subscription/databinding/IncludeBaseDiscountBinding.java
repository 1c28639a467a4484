package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewBindings;

/**
 * Holds no view references. bind serves only to check the base discount layout.
 */
public final class IncludeBaseDiscountBinding implements Binding {

    /**
     * Checks bottom space, expiry text, discount text, then image. The first missing one aborts
     * with its name via id.
     */
    public static IncludeBaseDiscountBinding bind(View view) {
        int id = R.id.bottom_space;
        if (((Space) ViewBindings.findChildViewById(R.id.bottom_space, view)) != null) {
            id = R.id.discount_expire_text;
            if (((NoEmojiSupportTextView) ViewBindings.findChildViewById(R.id.discount_expire_text, view)) != null) {
                id = R.id.discount_text;
                if (((NoEmojiSupportTextView) ViewBindings.findChildViewById(R.id.discount_text, view)) != null) {
                    id = com.applovin.sdk.R.id.image;
                    if (((ImageView) ViewBindings.findChildViewById(com.applovin.sdk.R.id.image, view)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new IncludeBaseDiscountBinding();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
