/*
 * Checks that an inflated discount layout contains each required child view and wraps them in a
 * binding. bind looks the children up in a fixed order and stops at the first one missing, raising
 * an exception that names it. On success the root itself must be a LinearLayout.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class IncludeAdvancedDiscountBinding implements ViewBindingMarker {

    public IncludeAdvancedDiscountBinding(AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, ImageView imageView, ShapeableImageView shapeableImageView) {
    }

    public static IncludeAdvancedDiscountBinding bind(View view) {
        // id always holds the resource looked up most recently, so a failed lookup is reported by
        // name; if container_expire is absent, for example, id is container_expire and the later
        // views are never searched.
        int id = R.id.bottom_space;
        // bottom_space is only checked for presence and is not passed to the binding.
        if (((Space) ViewBindings.findChildViewById(view, R.id.bottom_space)) != null) {
            id = R.id.campaign_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.campaign_text);
            if (appCompatTextView != null) {
                id = R.id.container_expire;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_expire);
                if (linearLayout != null) {
                    id = R.id.discount_expire_text;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.discount_expire_text);
                    if (appCompatTextView2 != null) {
                        id = R.id.icon_expire;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_expire);
                        if (imageView != null) {
                            // This id comes from the com.applovin.sdk R class rather than the
                            // app's own.
                            id = com.applovin.sdk.R.id.image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.image);
                            if (shapeableImageView != null) {
                                // The cast throws ClassCastException unless the root is a
                                // LinearLayout.
                                LinearLayout linearLayout2 = (LinearLayout) view;
                                return new IncludeAdvancedDiscountBinding(appCompatTextView, linearLayout, appCompatTextView2, imageView, shapeableImageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
