/*
 * Binds a vertical plan button layout by finding its original price, period and price text views
 * and a progress indicator, then exposes them along with the root as final public fields. bind
 * checks them in that order and throws a NullPointerException naming the first one absent, so a
 * binding it returns has every field set.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ViewPlanButtonVerticalBinding implements ViewBindingMarker {
    public final View root;
    public final NoEmojiSupportTextView originalPrice;
    public final NoEmojiSupportTextView period;
    public final NoEmojiSupportTextView price;
    public final CircularProgressIndicator progress;

    /**
     * The three text views are passed by position as original price, period and price; since they
     * share a type, swapping two arguments compiles but sends views to the wrong fields.
     */
    public ViewPlanButtonVerticalBinding(View view, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2, NoEmojiSupportTextView noEmojiSupportTextView3, CircularProgressIndicator circularProgressIndicator) {
        this.root = view;
        this.originalPrice = noEmojiSupportTextView;
        this.period = noEmojiSupportTextView2;
        this.price = noEmojiSupportTextView3;
        this.progress = circularProgressIndicator;
    }

    public static ViewPlanButtonVerticalBinding bind(View view) {
        // Starting id at original_price means a layout missing that first view reports it without
        // any further lookup; when all four are found, id ends at progress and is never read.
        int id = R.id.original_price;
        NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.original_price);
        if (noEmojiSupportTextView != null) {
            id = R.id.period;
            NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.period);
            if (noEmojiSupportTextView2 != null) {
                id = R.id.price;
                NoEmojiSupportTextView noEmojiSupportTextView3 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.price);
                if (noEmojiSupportTextView3 != null) {
                    id = R.id.progress;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                    if (circularProgressIndicator != null) {
                        return new ViewPlanButtonVerticalBinding(view, noEmojiSupportTextView, noEmojiSupportTextView2, noEmojiSupportTextView3, circularProgressIndicator);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
