/*
 * Confirms that a horizontal plans row holds three promo labels and three vertical plan buttons,
 * then returns a binding that keeps only the root view. bind searches labels 1 to 3 first and then
 * buttons 1 to 3, each lookup running only after the previous one succeeded. The first missing
 * child stops the chain and its resource name is put into a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonVertical;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical;

import androidx.viewbinding.ViewBindings;

public final class ViewPlansHorizontalBinding implements ViewBindingMarker {
    /**
     * The only field on the binding; the labels and buttons found by bind are handed to the
     * constructor but are not reachable through this object.
     */
    public final View root;

    public ViewPlansHorizontalBinding(View view, PromoLabelVertical promoLabelVertical, PromoLabelVertical promoLabelVertical2, PromoLabelVertical promoLabelVertical3, PlanButtonVertical planButtonVertical, PlanButtonVertical planButtonVertical2, PlanButtonVertical planButtonVertical3) {
        this.root = view;
    }

    public static ViewPlansHorizontalBinding bind(View view) {
        // Order matters for the error message: a layout missing both button_2_promo_label and
        // plan_button_1 reports button_2_promo_label, because labels are searched before buttons.
        int id = R.id.button_1_promo_label;
        PromoLabelVertical promoLabelVertical = (PromoLabelVertical) ViewBindings.findChildViewById(view, R.id.button_1_promo_label);
        if (promoLabelVertical != null) {
            id = R.id.button_2_promo_label;
            PromoLabelVertical promoLabelVertical2 = (PromoLabelVertical) ViewBindings.findChildViewById(view, R.id.button_2_promo_label);
            if (promoLabelVertical2 != null) {
                id = R.id.button_3_promo_label;
                PromoLabelVertical promoLabelVertical3 = (PromoLabelVertical) ViewBindings.findChildViewById(view, R.id.button_3_promo_label);
                if (promoLabelVertical3 != null) {
                    id = R.id.plan_button_1;
                    PlanButtonVertical planButtonVertical = (PlanButtonVertical) ViewBindings.findChildViewById(view, R.id.plan_button_1);
                    if (planButtonVertical != null) {
                        id = R.id.plan_button_2;
                        PlanButtonVertical planButtonVertical2 = (PlanButtonVertical) ViewBindings.findChildViewById(view, R.id.plan_button_2);
                        if (planButtonVertical2 != null) {
                            id = R.id.plan_button_3;
                            PlanButtonVertical planButtonVertical3 = (PlanButtonVertical) ViewBindings.findChildViewById(view, R.id.plan_button_3);
                            if (planButtonVertical3 != null) {
                                // All six children are passed in the same order they were found.
                                return new ViewPlansHorizontalBinding(view, promoLabelVertical, promoLabelVertical2, promoLabelVertical3, planButtonVertical, planButtonVertical2, planButtonVertical3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
