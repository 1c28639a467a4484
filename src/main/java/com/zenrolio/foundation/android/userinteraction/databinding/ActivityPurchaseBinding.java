/*
 * Binds the purchase screen layout. bind walks the ids in order, failing on the first missing one
 * among close_button, close_button_container, image, price, purchase_button and title; features
 * and land_main_content are looked up without a check and may be null. Seven views plus the root,
 * cast to ConstraintLayout, go into public final fields, while title is required yet not kept.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;

import androidx.viewbinding.ViewBindings;
import unnamed.Errors;
import unnamed.ViewBindingMarker;

public final class ActivityPurchaseBinding implements ViewBindingMarker {
    public final ImageView closeButton;
    public final FrameLayout closeButtonContainer;
    /**
     * May be null: bind stores whatever the lookup returned.
     */
    public final RecyclerView features;
    public final ImageClipper image;
    /**
     * May be null for the same reason as features.
     */
    public final LinearLayout landMainContent;
    public final TextView price;
    public final RedistButton purchaseButton;
    public final ConstraintLayout rootView;

    public ActivityPurchaseBinding(final ConstraintLayout rootView, final ImageView closeButton, final FrameLayout closeButtonContainer, final RecyclerView features, final ImageClipper image, final LinearLayout landMainContent, final TextView price, final RedistButton purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.features = features;
        this.image = image;
        this.landMainContent = landMainContent;
        this.price = price;
        this.purchaseButton = purchaseButton;
    }

    public static ActivityPurchaseBinding bind(final View rootView) {
        int id = R.id.close_button;
        final ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.close_button_container;
            final FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer != null) {
                id = R.id.features;
                // Optional: id is reassigned to R.id.image before the next check, so a missing
                // features view never reaches the error message.
                final RecyclerView features = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                id = R.id.image;
                // A view of a class other than ImageClipper at this id throws ClassCastException
                // on the cast instead of failing by id.
                final ImageClipper image = (ImageClipper) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.land_main_content;
                    // Optional like features; id moves on to R.id.price right after.
                    final LinearLayout landMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    id = R.id.price;
                    final TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        id = R.id.purchase_button;
                        final RedistButton purchaseButton = (RedistButton) ViewBindings.findChildViewById(rootView, id);
                        if (purchaseButton != null) {
                            id = R.id.title;
                            final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The root cast happens only after every required view is found; a
                                // non-ConstraintLayout root throws ClassCastException.
                                return new ActivityPurchaseBinding((ConstraintLayout) rootView, closeButton, closeButtonContainer, features, image, landMainContent, price, purchaseButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, with price missing, id equals R.id.price and Errors.fail receives that
        // name; bind then returns null.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
