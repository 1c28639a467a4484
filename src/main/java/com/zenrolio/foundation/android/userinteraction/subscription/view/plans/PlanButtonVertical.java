/*
 * Renders a subscription plan as a vertical button with a price and an optional original price.
 * The constructor inflates view_plan_button_vertical into this view, calls
 * BasePlanButton.onInflated, applies the label, price and original price typefaces and marks the
 * original price to be drawn struck through. The base class reaches the period, primary and
 * progress views through lazy lookups. setData lets the base class apply the model first, then
 * sets the visibility and text of the two price views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonVerticalBinding;

import delegates.BindingProperty;

import extensions.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import planbutton.BasePlanButton;
import planbutton.PlanButtonUiModel;
import planbutton.VerticalBindingFactory;
import planbutton.VerticalViewLookup;

import typeface.TypefaceWeights;

import util.CommonUtils;

public final class PlanButtonVertical extends BasePlanButton {
    // reflection metadata of the delegated "binding" property
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(PlanButtonVertical.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewPlanButtonVerticalBinding;", 0)};

    /**
     * The binding delegate resolves through VerticalBindingFactory when read. Each lookup's
     * integer picks which child it returns, and the result is cached after the first read, which
     * has to follow inflation.
     */
    public final BindingProperty bindingProperty = ViewBindings.viewBinding(this, new VerticalBindingFactory(this));
    public final Lazy period = LazyKt.lazy(new VerticalViewLookup(this, 0));
    public final Lazy progress = LazyKt.lazy(new VerticalViewLookup(this, 2));
    public final Lazy primaryView = LazyKt.lazy(new VerticalViewLookup(this, 1));

    public PlanButtonVertical(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask sets attributeSet to null and bit 4 sets defStyleAttr to 0, so the
        // one-argument constructor passes 6 and the two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static bridge that lets code outside this class reach the private getBinding.
     */
    public static final ViewPlanButtonVerticalBinding access$getBinding(PlanButtonVertical planButtonVertical) {
        return planButtonVertical.getBinding();
    }

    private final ViewPlanButtonVerticalBinding getBinding() {
        return (ViewPlanButtonVerticalBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    @Override // BasePlanButton
    public TextView getPeriod() {
        return (TextView) this.period.getValue();
    }

    @Override // BasePlanButton
    public View getPrimaryView() {
        return (View) this.primaryView.getValue();
    }

    @Override // BasePlanButton
    public View getProgress() {
        return (View) this.progress.getValue();
    }

    @Override // BasePlanButton
    public void setData(PlanButtonUiModel uiModel) {
        super.setData(uiModel);
        View view = getBinding().price;
        boolean hidePrices = uiModel.hidePrices;
        // 8 is View.GONE and 0 is View.VISIBLE.
        view.setVisibility(hidePrices ? 8 : 0);
        View view2 = getBinding().originalPrice;
        String originalPrice = uiModel.originalPrice;
        // hidePrices always hides the original price. Otherwise only null hides it, so a blank but
        // non-null value keeps the view visible, unlike the blank check in the horizontal button.
        view2.setVisibility((hidePrices || originalPrice == null) ? 8 : 0);
        // The texts are set whatever the visibility, so a hidden view still holds the latest
        // values.
        getBinding().price.setText(uiModel.price);
        getBinding().originalPrice.setText(originalPrice);
    }

    public PlanButtonVertical(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlanButtonVertical(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PlanButtonVertical(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Context context2 = getContext();
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context2);
        // With attachToRoot true the layout's views become children of this button, and a null
        // result is turned into an IllegalStateException.
        if (layoutInflaterFrom.inflate(R.layout.view_plan_button_vertical, this, true) == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // onInflated runs once the children exist and before the first getBinding read below.
        super.onInflated();
        TextView textView = getBinding().label;
        Context context4 = getContext();
        textView.setTypeface(CommonUtils.createTypeface(context4, getBinding().label.getTypeface(), TypefaceWeights.LABEL));
        TextView textView2 = getBinding().price;
        Context context5 = getContext();
        textView2.setTypeface(CommonUtils.createTypeface(context5, getBinding().price.getTypeface(), TypefaceWeights.PRICE));
        TextView textView3 = getBinding().originalPrice;
        Context context6 = getContext();
        textView3.setTypeface(CommonUtils.createTypeface(context6, getBinding().originalPrice.getTypeface(), TypefaceWeights.SECONDARY));
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG
        getBinding().originalPrice.setPaintFlags(getBinding().originalPrice.getPaintFlags() | 16);
    }
}
