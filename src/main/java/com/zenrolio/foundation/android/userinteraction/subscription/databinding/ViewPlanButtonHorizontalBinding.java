/*
 * Binds a horizontal plan button layout: bind finds four text views, a progress indicator and a
 * promo label beneath the root and exposes them as public fields for callers to fill in. An
 * installment price container is also required but not kept. Lookups are chained, so the first
 * missing view ends the search and is named in the thrown NullPointerException. The root is stored
 * as a plain View with no cast.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelHorizontal;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

public final class ViewPlanButtonHorizontalBinding implements ViewBindingMarker {
    /**
     * The view passed to bind, stored unchanged as the binding's root.
     */
    public final View root;
    /**
     * Each view field is non-null when the binding is built through bind, since bind returns only
     * after every lookup succeeds.
     */
    public final NoEmojiSupportTextView installmentPaymentInterval;
    public final NoEmojiSupportTextView installmentPrice;
    public final NoEmojiSupportTextView period;
    public final NoEmojiSupportTextView price;
    public final CircularProgressIndicator progress;
    public final PromoLabelHorizontal promoLabel;

    /**
     * Arguments map to fields by position: interval, installment price, period, price; swapping
     * two of these same-typed text views would still compile but bind them to the wrong fields.
     */
    public ViewPlanButtonHorizontalBinding(View view, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2, NoEmojiSupportTextView noEmojiSupportTextView3, NoEmojiSupportTextView noEmojiSupportTextView4, CircularProgressIndicator circularProgressIndicator, PromoLabelHorizontal promoLabelHorizontal) {
        this.root = view;
        this.installmentPaymentInterval = noEmojiSupportTextView;
        this.installmentPrice = noEmojiSupportTextView2;
        this.period = noEmojiSupportTextView3;
        this.price = noEmojiSupportTextView4;
        this.progress = circularProgressIndicator;
        this.promoLabel = promoLabelHorizontal;
    }

    public static ViewPlanButtonHorizontalBinding bind(View view) {
        // id tracks the lookup in progress; a layout lacking period, for example, falls through
        // after the installment_price_container check and the exception names period.
        int id = R.id.installment_payment_interval;
        NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.installment_payment_interval);
        if (noEmojiSupportTextView != null) {
            id = R.id.installment_price;
            NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.installment_price);
            if (noEmojiSupportTextView2 != null) {
                id = R.id.installment_price_container;
                // installment_price_container must exist for bind to succeed, yet no reference to
                // it reaches the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.installment_price_container)) != null) {
                    id = R.id.period;
                    NoEmojiSupportTextView noEmojiSupportTextView3 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.period);
                    if (noEmojiSupportTextView3 != null) {
                        id = R.id.price;
                        NoEmojiSupportTextView noEmojiSupportTextView4 = (NoEmojiSupportTextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (noEmojiSupportTextView4 != null) {
                            id = R.id.progress;
                            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
                            if (circularProgressIndicator != null) {
                                id = R.id.promo_label;
                                PromoLabelHorizontal promoLabelHorizontal = (PromoLabelHorizontal) ViewBindings.findChildViewById(view, R.id.promo_label);
                                if (promoLabelHorizontal != null) {
                                    return new ViewPlanButtonHorizontalBinding(view, noEmojiSupportTextView, noEmojiSupportTextView2, noEmojiSupportTextView3, noEmojiSupportTextView4, circularProgressIndicator, promoLabelHorizontal);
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
