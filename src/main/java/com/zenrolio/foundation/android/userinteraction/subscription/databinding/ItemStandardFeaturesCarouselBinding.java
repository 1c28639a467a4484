/*
 * Validates a carousel item layout: bind requires two image views, a subtitle, a text container
 * and a title under a LinearLayout root, and returns a binding that stores none of them. Each
 * check runs only if the previous one passed, and the exception message names whichever id was
 * being searched when the first lookup returned null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStandardFeaturesCarouselBinding implements ViewBindingMarker {

    public static ItemStandardFeaturesCarouselBinding bind(View view) {
        int id = R.id.background;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.background)) != null) {
            id = R.id.foreground;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.foreground)) != null) {
                id = R.id.subtitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.subtitle)) != null) {
                    id = R.id.text_container;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.text_container)) != null) {
                        // The title id resolves through com.applovin.sdk.R, not the app's R.
                        id = com.applovin.sdk.R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title)) != null) {
                            // Fails with ClassCastException if the root is not a LinearLayout.
                            LinearLayout linearLayout = (LinearLayout) view;
                            return new ItemStandardFeaturesCarouselBinding();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
