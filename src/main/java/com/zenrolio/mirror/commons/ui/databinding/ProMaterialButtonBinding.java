/*
 * View binding for a pro button layout that confirms three child views exist under the root before
 * wrapping it. bind looks them up in a fixed order (image, pro label, text view) and keeps only
 * the root view.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.sdk.R;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionLabel;

import d0.f_2;

import i3.a_2;

public final class ProMaterialButtonBinding implements a_2 {
    public final View rootView;

    public ProMaterialButtonBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ProMaterialButtonBinding bind(View rootView) {
        int id = R.id.image;
        // Each found view moves id on to the next lookup, so after a failure id holds the first
        // missing view's id.
        if ((ImageView) f_2.u(R.id.image, rootView) != null) {
            id = com.zenrolio.flashlight.R.id.pro_label;
            if ((SubscriptionLabel) f_2.u(com.zenrolio.flashlight.R.id.pro_label, rootView) != null) {
                id = com.zenrolio.flashlight.R.id.text_view;
                if ((TextView) f_2.u(com.zenrolio.flashlight.R.id.text_view, rootView) != null) {
                    return new ProMaterialButtonBinding(rootView);
                }
            }
        }
        // The missing id is reported by its full resource name inside a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
