/*
 * Checks that a vertical plans layout has three horizontal plan buttons, numbered 1 to 3, and
 * returns a binding holding just the root. bind searches them in number order and throws a
 * NullPointerException naming the first one not found.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import unnamed.ViewBindingMarker;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal;

import androidx.viewbinding.ViewBindings;

public final class ViewPlansVerticalBinding implements ViewBindingMarker {
    /**
     * The root is the only reference the binding keeps; the three buttons passed to the
     * constructor are not stored.
     */
    public final View root;

    public ViewPlansVerticalBinding(View view, PlanButtonHorizontal planButtonHorizontal, PlanButtonHorizontal planButtonHorizontal2, PlanButtonHorizontal planButtonHorizontal3) {
        this.root = view;
    }

    public static ViewPlansVerticalBinding bind(View view) {
        // If plan_button_1 exists but plan_button_2 does not, id is plan_button_2 when the chain
        // falls through to the throw.
        int id = R.id.plan_button_1;
        PlanButtonHorizontal planButtonHorizontal = (PlanButtonHorizontal) ViewBindings.findChildViewById(view, R.id.plan_button_1);
        if (planButtonHorizontal != null) {
            id = R.id.plan_button_2;
            PlanButtonHorizontal planButtonHorizontal2 = (PlanButtonHorizontal) ViewBindings.findChildViewById(view, R.id.plan_button_2);
            if (planButtonHorizontal2 != null) {
                id = R.id.plan_button_3;
                PlanButtonHorizontal planButtonHorizontal3 = (PlanButtonHorizontal) ViewBindings.findChildViewById(view, R.id.plan_button_3);
                if (planButtonHorizontal3 != null) {
                    return new ViewPlansVerticalBinding(view, planButtonHorizontal, planButtonHorizontal2, planButtonHorizontal3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
