/*
 * Confirms that a follow-up offer layout holds a description, an image, info text, two buttons, a
 * title and a top spacer, searched in that order below a ConstraintLayout root. bind gives back a
 * binding with no references once all seven are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.components.RedistButton;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionFollowupOfferBinding implements ViewBindingMarker {

    public static SubscriptionFollowupOfferBinding bind(View view) {
        // id is reassigned before every lookup, so after any failed check it still names the view
        // that was not found; if secondary_button is missing, the message names secondary_button
        // even though the four views before it were found.
        int id = R.id.description;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.description)) != null) {
            // The image, info and title ids come from the com.applovin.sdk R class.
            id = com.applovin.sdk.R.id.image;
            if (((ImageView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.image)) != null) {
                id = com.applovin.sdk.R.id.info;
                if (((TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.info)) != null) {
                    id = R.id.primary_button;
                    if (((RedistButton) ViewBindings.findChildViewById(view, R.id.primary_button)) != null) {
                        id = R.id.secondary_button;
                        if (((RedistButton) ViewBindings.findChildViewById(view, R.id.secondary_button)) != null) {
                            id = com.applovin.sdk.R.id.title;
                            if (((TextView) ViewBindings.findChildViewById(view, com.applovin.sdk.R.id.title)) != null) {
                                id = R.id.top_space;
                                if (((Space) ViewBindings.findChildViewById(view, R.id.top_space)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new SubscriptionFollowupOfferBinding();
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
