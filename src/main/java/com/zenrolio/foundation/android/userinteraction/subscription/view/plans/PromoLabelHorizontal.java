/*
 * Horizontal promotion badge text view that, for each promotion style, picks a localized label and
 * a diagonal gradient background with two rounded corners whose sides flip for right-to-left
 * locales. The constructor reads three color sets from styled attributes before the base
 * initialize runs. Setting label text first picks one of two fixed text sizes by comparing the
 * measured text width with a threshold width kept in a property delegate, then applies the text.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.advertising.admob.banner.DimensionUtils;

import dc.r_2;

import ec.b_2;

import java.util.Locale;

import jc.k_2;

import kotlin.NoWhenBranchMatchedException;

import promotion.PromotionLabel;
import promotion.PromotionStyle;
import promotion.PromotionStyleBestOffer;
import promotion.PromotionStyleDiscount;
import promotion.PromotionStylePopular;
import promotion.TextResizeThresholdProperty;

import r1.p_2;

import res.Styleable;

public final class PromoLabelHorizontal extends PromotionLabel {

    private static final float CORNER_RADIUS_DP = 8f;

    private static final int HORIZONTAL_PADDING_DP = 10;

    private static final int COMPOUND_DRAWABLE_PADDING_DP = 4;

    private static final int DRAWABLE_WIDTH_DP = 10;

    private static final int DRAWABLE_HEIGHT_DP = 15;

    // Property reference handed to the threshold width delegate
    public static final k_2[] properties = {
        new r_2(PromoLabelHorizontal.class, "textResizeThresholdWidth", "getTextResizeThresholdWidth()I", 0)
    };

    /**
     * resizeText chooses only between this 14sp size and the 12sp minimum below, both stored in
     * pixels.
     */
    public final int maxTextSize = DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_SP, 14);

    public final int minTextSize = DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_SP, 12);

    public final int horizontalPadding = DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_PADDING_DP);

    /**
     * Fixed 10 by 15 dp bounds anchored at the origin, returned as the compound drawable bounds.
     */
    public final Rect drawableBounds = new Rect(
        0, 0,
        DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, DRAWABLE_WIDTH_DP),
        DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, DRAWABLE_HEIGHT_DP));

    /**
     * Replaced in the constructor by resolveColors; each array feeds the gradient for its style in
     * setBackgroundInternal.
     */
    public int[] popularColors = {Color.RED, Color.GREEN, Color.BLUE};

    public int[] discountColors = {Color.RED, Color.GREEN, Color.BLUE};

    public int[] bestOfferColors = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Backs getTextResizeThresholdWidth and its setter, keyed by the property reference in
     * properties.
     */
    public final TextResizeThresholdProperty thresholdWidthDelegate = new TextResizeThresholdProperty(0, this);

    public PromoLabelHorizontal(final Context context) {
        this(context, null);
    }

    public PromoLabelHorizontal(final Context context, final AttributeSet attributeSet) {
        // Falls back to the platform text view style attribute, as a plain TextView would.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public PromoLabelHorizontal(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        // No default style or style resource is passed, so the colors come only from the XML
        // attributes; a missing one makes resolveColors throw and inflation fails.
        final TypedArray typedArray = context.obtainStyledAttributes(
            attributeSet, Styleable.PromoLabel, 0, 0);

        // Indices 2, 1 and 0 select entries of the styleable array for the popular, discount and
        // best offer styles.
        popularColors = resolveColors(typedArray, 2);
        discountColors = resolveColors(typedArray, 1);
        bestOfferColors = resolveColors(typedArray, 0);

        typedArray.recycle();

        // Runs only after all three color arrays are set and the typed array is recycled.
        super.initialize();

        // The 4dp spacing is converted with the system display metrics, not the context's.
        final int paddingPx = b_2.a(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                COMPOUND_DRAWABLE_PADDING_DP,
                Resources.getSystem().getDisplayMetrics()));

        setCompoundDrawablePadding(paddingPx);
    }

    private float[] getBackgroundCornerRadiusArray() {
        final float cornerRadiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP, Resources.getSystem().getDisplayMetrics());

        // GradientDrawable reads the eight values as x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners, so right-to-left rounds top-left and bottom-right
        // by 8dp, and other directions round top-right and bottom-left.
        if (p_2.a(Locale.getDefault()) == LAYOUT_DIRECTION_RTL) {
            return new float[]{
                cornerRadiusPx, cornerRadiusPx, 0f, 0f,
                cornerRadiusPx, cornerRadiusPx, 0f, 0f
            };
        } else {
            return new float[]{
                0f, 0f, cornerRadiusPx, cornerRadiusPx,
                0f, 0f, cornerRadiusPx, cornerRadiusPx
            };
        }
    }

    @Override
    public Rect getCompoundDrawableBounds() {
        return drawableBounds;
    }

    @Override
    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    @Override
    public int getMaxTextSize() {
        return maxTextSize;
    }

    @Override
    public int getMinTextSize() {
        return minTextSize;
    }

    /**
     * Any style other than the three handled subclasses throws. For a discount of 30, the number
     * 30 fills the format argument of the discount string.
     */
    @Override
    public final String getLabelText(final PromotionStyle style) {
        if (style instanceof PromotionStylePopular) {
            return getContext().getString(R.string.subscription_popular_adv);
        } else if (style instanceof PromotionStyleDiscount) {
            final int discountPercent = ((PromotionStyleDiscount) style).discountPercent;

            return getContext().getString(R.string.subscription_discount_long, discountPercent);
        } else if (style instanceof PromotionStyleBestOffer) {
            return getContext().getString(R.string.subscription_best_offer_improved);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void setLabelText(final String text, final boolean animate) {
        resizeText(text);
        setText(text);
    }

    @Override
    public void setBackgroundInternal(final PromotionStyle style) {
        final int[] colors;

        if (style instanceof PromotionStylePopular) {
            colors = popularColors;
        } else if (style instanceof PromotionStyleDiscount) {
            colors = discountColors;
        } else if (style instanceof PromotionStyleBestOffer) {
            colors = bestOfferColors;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        final GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        drawable.setCornerRadii(getBackgroundCornerRadiusArray());

        setBackground(drawable);
    }

    /**
     * Turns one styled attribute into a gradient color array and throws IllegalStateException if
     * it is missing or is neither a color nor a reference.
     */
    public final int[] resolveColors(final TypedArray attributes, final int attribute) {
        final int id = attributes.getResourceId(attribute, -1);

        // A -1 result means the attribute at this index has no resource id.
        if (id == -1) {
            throw new IllegalStateException("Specify \"app:promoColors\"");
        }

        final int[] colors;
        final int colorType = attributes.getType(attribute);

        // A color value becomes a two-stop array holding that color twice, so the gradient renders
        // solid; a reference is loaded as an integer array resource.
        switch (colorType) {
            case TypedValue.TYPE_INT_COLOR_ARGB8:
            case TypedValue.TYPE_INT_COLOR_RGB8:
                // A single color fills both gradient stops
                colors = new int[2];
                colors[1] = colors[0] = h1.k_2.b(getContext(), id);
                break;
            case TypedValue.TYPE_REFERENCE:
                colors = attributes.getResources().getIntArray(id);
                break;
            default:
                throw new IllegalStateException("Unable to resolve promo color");
        }

        return colors;
    }

    public final void setTextResizeThresholdWidth(final int value) {
        thresholdWidthDelegate.a(this, value, properties[0]);
    }

    public final int getTextResizeThresholdWidth() {
        return ((Number) thresholdWidthDelegate.b(this, properties[0])).intValue();
    }

    /**
     * With a threshold of 200px and text measuring 150px, 200 > 150 selects the 14sp size; text
     * measuring exactly 200px or more gets 12sp.
     */
    public final void resizeText(final CharSequence text) {
        int maxTextSize = getMaxTextSize();
        int minTextSize = getMinTextSize();

        // The width is measured with the paint's current text size, which is the size left by any
        // earlier call.
        final float textWidth = getPaint().measureText(text, 0, text.length());

        if (getTextResizeThresholdWidth() > textWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
    }
}
