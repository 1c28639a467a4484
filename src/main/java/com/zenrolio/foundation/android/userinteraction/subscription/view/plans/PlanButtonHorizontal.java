/*
 * Renders a subscription plan as a horizontal button. The constructor inflates
 * view_plan_button_horizontal into this view, calls BasePlanButton.onInflated and sets the label
 * and installment typefaces, and every later access to child views goes through a lazily resolved
 * view binding. The base class reaches the period, primary and progress views through the
 * overridden getters, which read lazy lookups. setData lets the base class apply the model first,
 * then chooses which price views are visible, builds a styled price string and picks the minimum
 * height, while setPromotionData shows or hides the promotion label on its own.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.banner.Dimensions;
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ViewPlanButtonHorizontalBinding;

import delegates.BindingProperty;

import extensions.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import planbutton.BasePlanButton;
import planbutton.HorizontalBindingFactory;
import planbutton.HorizontalViewLookup;
import planbutton.PlanButtonUiModel;
import planbutton.PromotionStyle;

import typeface.TypefaceWeights;

import util.CommonUtils;

public final class PlanButtonHorizontal extends BasePlanButton {
    // reflection metadata of the delegated "binding" property
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(PlanButtonHorizontal.class, "binding", "getBinding()Lcom/zenrolio/foundation/android/userinteraction/subscription/databinding/ViewPlanButtonHorizontalBinding;", 0)};

    /**
     * The binding is produced by HorizontalBindingFactory and read through getBinding, with
     * delegatedProperties[0] as its property key.
     */
    public final BindingProperty bindingProperty = ViewBindings.viewBinding(this, new HorizontalBindingFactory(this));
    /**
     * Each lookup's integer selects which child view it returns, and Kotlin's lazy computes that
     * view on first read and caches it, so the first read has to come after inflation.
     */
    public final Lazy period = LazyKt.lazy(new HorizontalViewLookup(this, 0));
    public final Lazy progress = LazyKt.lazy(new HorizontalViewLookup(this, 2));
    public final Lazy primaryView = LazyKt.lazy(new HorizontalViewLookup(this, 1));
    public final Lazy promotionLabel = LazyKt.lazy(new HorizontalViewLookup(this, 3));
    /**
     * Both heights are computed once per instance, and setData picks the 68 one when a struck
     * original price is shown and the 52 one otherwise.
     */
    public final int defaultMinHeight = Dimensions.applyDimension(1, 52);
    public final int discountMinHeight = Dimensions.applyDimension(1, 68);

    public PlanButtonHorizontal(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: bit 2 of mask sets attributeSet to null and bit 4 sets
        // defStyleAttr to 0, so the one-argument constructor passes 6 and the two-argument one
        // passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static bridge that lets code outside this class reach the private getBinding.
     */
    public static final ViewPlanButtonHorizontalBinding access$getBinding(PlanButtonHorizontal planButtonHorizontal) {
        return planButtonHorizontal.getBinding();
    }

    private final ViewPlanButtonHorizontalBinding getBinding() {
        return (ViewPlanButtonHorizontalBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    private final PromoLabelHorizontal getPromotionLabel() {
        return (PromoLabelHorizontal) this.promotionLabel.getValue();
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

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after every layout because the width is only known then, so a 400 px wide button
        // gives a threshold of (int)(400 * 0.3) = 120.
        getBinding().resizableLabel.setTextResizeThresholdWidth((int) (getWidth() * 0.3d));
    }

    @Override // BasePlanButton
    public void setData(PlanButtonUiModel uiModel) {
        super.setData(uiModel);
        boolean showInterval = false;
        boolean hideInstallment = uiModel.hideInstallment;
        String installmentPrice = uiModel.installmentPrice;
        String installmentPaymentInterval = uiModel.installmentPaymentInterval;
        String price = uiModel.price;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, and hidePrices hides all three price
        // views whatever the installment fields hold.
        if (uiModel.hidePrices) {
            View view = getBinding().price;
            view.setVisibility(8);
            View view2 = getBinding().installmentPrice;
            view2.setVisibility(8);
            View view3 = getBinding().installmentPaymentInterval;
            view3.setVisibility(8);
        } else {
            View view4 = getBinding().price;
            // The full price shows when installments are hidden or when the installment price
            // differs from it. If installments are shown and both strings are equal, only the
            // installment price appears, so the figure is not repeated.
            view4.setVisibility((hideInstallment || !CommonUtils.areEqual(price, installmentPrice)) ? 0 : 8);
            View view5 = getBinding().installmentPrice;
            view5.setVisibility(!hideInstallment ? 0 : 8);
            View view6 = getBinding().installmentPaymentInterval;
            // The interval shows only next to a visible installment price, and only when it is
            // non-null and not blank.
            if (!hideInstallment && installmentPaymentInterval != null && !StringsKt.isBlank(installmentPaymentInterval)) {
                showInterval = true;
            }
            view6.setVisibility(showInterval ? 0 : 8);
        }
        // The price text is rebuilt on every call even when the view is gone, so it already holds
        // the latest values if it is shown later.
        TextView textView = getBinding().price;
        SpannableStringBuilder append = new SpannableStringBuilder();
        String originalPrice = uiModel.originalPrice;
        // The struck-through original price is added only when it is non-blank. Both spans cover
        // exactly its characters, because length and length2 are the same start offset, and the
        // separating space is appended after the spans end.
        if (originalPrice != null && !StringsKt.isBlank(originalPrice)) {
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            int length = append.length();
            Context context = getContext();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CommonUtils.resolveColor(context, R.attr.subscriptionPromoDiscountStrikeThroughColor));
            int length2 = append.length();
            append.append((CharSequence) originalPrice);
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            append.setSpan(foregroundColorSpan, length2, append.length(), 17);
            append.setSpan(strikethroughSpan, length, append.length(), 17);
            append.append((CharSequence) " ");
        }
        Context context2 = getContext();
        // Alpha 166 of 255 gives the primary text color about 65 percent opacity. The span is set
        // only after the suffix is appended, so it covers both: a price of 4.99 with the suffix
        // per month tints the whole "4.99 per month".
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ColorUtils.setAlphaComponent(CommonUtils.resolveColor(context2, R.attr.subscriptionTextColorPrimary), 166));
        int length3 = append.length();
        append.append((CharSequence) price);
        String priceSuffix = uiModel.priceSuffix;
        if (priceSuffix != null && !StringsKt.isBlank(priceSuffix)) {
            append.append((CharSequence) " ").append((CharSequence) priceSuffix);
        }
        append.setSpan(foregroundColorSpan2, length3, append.length(), 17);
        // The builder is copied into an immutable SpannedString before it is set on the view.
        textView.setText(new SpannedString(append));
        // The installment texts are set even when their views are hidden.
        getBinding().installmentPrice.setText(installmentPrice);
        getBinding().installmentPaymentInterval.setText(installmentPaymentInterval);
        // A null or blank originalPrice keeps the 52 height, matching the absent strike-through.
        setMinHeight((originalPrice != null && !StringsKt.isBlank(originalPrice)) ? discountMinHeight : defaultMinHeight);
    }

    public final void setPromotionData(PromotionStyle promotionStyle) {
        // A null style hides the label and leaves its previous style as it was, while a non-null
        // style makes the label visible and applies that style.
        getPromotionLabel().setVisibility(promotionStyle == null ? 8 : 0);
        if (promotionStyle != null) {
            getPromotionLabel().setStyle(promotionStyle);
        }
    }

    public PlanButtonHorizontal(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlanButtonHorizontal(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PlanButtonHorizontal(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Context context2 = getContext();
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context2);
        // Inflating with attachToRoot true adds the layout's views as children of this button, and
        // a null result is turned into an IllegalStateException.
        if (layoutInflaterFrom.inflate(R.layout.view_plan_button_horizontal, this, true) == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        // onInflated runs once the children exist and before the first getBinding read below.
        super.onInflated();
        TextView textView = getBinding().label;
        Context context4 = getContext();
        // Each typeface is built from the view's current one, with the SECONDARY weight for the
        // label and the PRICE weight for the installment price.
        textView.setTypeface(CommonUtils.createTypeface(context4, getBinding().label.getTypeface(), TypefaceWeights.SECONDARY));
        TextView textView2 = getBinding().installmentPrice;
        Context context5 = getContext();
        textView2.setTypeface(CommonUtils.createTypeface(context5, getBinding().installmentPrice.getTypeface(), TypefaceWeights.PRICE));
    }
}
