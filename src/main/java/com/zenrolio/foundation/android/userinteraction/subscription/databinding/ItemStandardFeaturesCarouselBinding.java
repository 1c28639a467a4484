package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import binding.Binding;

import com.zenrolio.flashlight.R;

import views.ViewBindings;

/**
 * Holds no view references. bind only verifies that the carousel item layout is complete.
 */
public final class ItemStandardFeaturesCarouselBinding implements Binding {

    /**
     * Children are checked in this order: background, foreground, subtitle, text container, then
     * title. The first absent one throws with its resource name.
     */
    public static ItemStandardFeaturesCarouselBinding bind(View view) {
        int id = R.id.background;
        if (((AppCompatImageView) ViewBindings.findChildViewById(R.id.background, view)) != null) {
            id = R.id.foreground;
            if (((AppCompatImageView) ViewBindings.findChildViewById(R.id.foreground, view)) != null) {
                id = R.id.subtitle;
                if (((TextView) ViewBindings.findChildViewById(R.id.subtitle, view)) != null) {
                    id = R.id.text_container;
                    if (((LinearLayout) ViewBindings.findChildViewById(R.id.text_container, view)) != null) {
                        id = com.applovin.sdk.R.id.title;
                        if (((TextView) ViewBindings.findChildViewById(com.applovin.sdk.R.id.title, view)) != null) {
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
