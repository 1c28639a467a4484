package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;

import binding.Binding;

import com.zenrolio.flashlight.R;
import com.google.android.material.imageview.ShapeableImageView;

import views.ViewBindings;

/**
 * Holds no view references. Building one through bind only confirms that the advanced discount
 * layout has all its required children.
 */
public final class IncludeAdvancedDiscountBinding implements Binding {

    public IncludeAdvancedDiscountBinding(AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, ImageView imageView, ShapeableImageView shapeableImageView) {
    }

    /**
     * Each required child is looked up in a fixed order. The first null result ends the chain, and
     * id still holds that child's resource, so the exception names exactly the view that is
     * absent.
     */
    public static IncludeAdvancedDiscountBinding bind(View view) {
        int id = R.id.bottom_space;
        // The bottom space must exist even though it is not passed to the constructor.
        if (((Space) ViewBindings.findChildViewById(R.id.bottom_space, view)) != null) {
            id = R.id.campaign_text;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(R.id.campaign_text, view);
            if (appCompatTextView != null) {
                id = R.id.container_expire;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.container_expire, view);
                if (linearLayout != null) {
                    id = R.id.discount_expire_text;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(R.id.discount_expire_text, view);
                    if (appCompatTextView2 != null) {
                        id = R.id.icon_expire;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.icon_expire, view);
                        if (imageView != null) {
                            id = com.applovin.sdk.R.id.image;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(com.applovin.sdk.R.id.image, view);
                            if (shapeableImageView != null) {
                                LinearLayout linearLayout2 = (LinearLayout) view;
                                return new IncludeAdvancedDiscountBinding(appCompatTextView, linearLayout, appCompatTextView2, imageView, shapeableImageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
