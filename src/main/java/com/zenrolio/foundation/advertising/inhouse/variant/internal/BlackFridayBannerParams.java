/*
 * Gathers the sizes, colors, gradient stops, texts and icon for a wide promotional banner tied to
 * one View, resolved from the config object `a_2` and the view's resources at construction. Each
 * gradient color or stop list that the config leaves null falls back to a built-in array. Most
 * values are fixed after construction, but the discount text and the icon corner radius have
 * setters. Sizes that depend on the banner's actual height are not stored; `withScalableParams`
 * computes them on each call and hands them to a callback as a `Scalable`.
 */
package com.zenrolio.foundation.advertising.inhouse.variant.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import b.a2_2;

import j5.A_2;

import java.util.Collection;
import java.util.List;

import v5.l_2;

import w5.k_2;

import z2.a_2;

public final class BlackFridayBannerParams {
    private final float aspectRatio;
    /**
     * Stop positions for the background gradient, read together with `backgroundGradientColors`;
     * the built-in defaults have five entries in each array.
     */
    private final float[] backgroundGradientPositions;
    private final int[] backgroundGradientColors;
    private final String blackFridayText;
    private final float[] blackFridayTextGradientPositions;
    private final int[] blackFridayTextGradientColors;
    private final a_2 config;
    private final float defaultHeight;
    private final float defaultWidth;
    /**
     * Mutable so callers can replace the text first built from `config.d` in the constructor.
     */
    private String discountText;
    private final float[] discountTextBackgroundGradientPositions;
    private final int[] discountTextBackgroundGradientColors;
    private final int discountTextColor;
    private final Drawable icon;
    /**
     * Captured once in the constructor; later layout direction changes on the view do not update
     * it or the start/end margins derived from it.
     */
    private final boolean isRtl;
    private final View view;
    /**
     * Starts at 7.6 and can be changed through the setter; `withScalableParams` passes its own
     * literal 7.6 instead of reading this field.
     */
    private float iconCornerRadius;

    /**
     * Immutable set of pixel dimensions for one banner size, built only by `withScalableParams`.
     * The start and end values already account for `isRtl`, so consumers can use them without
     * mirroring them again.
     */
    public static final class Scalable {
        private final float blackFridayTextMarginEnd;
        private final float blackFridayTextMarginStart;
        private final float blackFridayTextVerticalMargin;
        private final float discountTextMarginEnd;
        private final float discountTextMarginStart;
        private final float discountTextVerticalMargin;
        private final float iconCornerRadius;
        private final float iconMarginEnd;
        private final float iconMarginStart;
        private final float iconMarginVertical;
        private final float iconSize;
        private final float overlayDiff;

        /**
         * Arguments are positional and the order differs between groups: the black-friday text
         * margins come as start, vertical, end, while the discount margins come as start, end,
         * vertical. Swapping them compiles silently.
         */
        public Scalable(float iconSize, float iconCornerRadius, float iconMarginStart, float iconMarginEnd, float iconMarginVertical, float blackFridayTextMarginStart, float blackFridayTextVerticalMargin, float blackFridayTextMarginEnd, float overlayDiff, float discountTextMarginStart, float discountTextMarginEnd, float discountTextVerticalMargin) {
            this.iconSize = iconSize;
            this.iconCornerRadius = iconCornerRadius;
            this.iconMarginStart = iconMarginStart;
            this.iconMarginEnd = iconMarginEnd;
            this.iconMarginVertical = iconMarginVertical;
            this.blackFridayTextMarginStart = blackFridayTextMarginStart;
            this.blackFridayTextVerticalMargin = blackFridayTextVerticalMargin;
            this.blackFridayTextMarginEnd = blackFridayTextMarginEnd;
            this.overlayDiff = overlayDiff;
            this.discountTextMarginStart = discountTextMarginStart;
            this.discountTextMarginEnd = discountTextMarginEnd;
            this.discountTextVerticalMargin = discountTextVerticalMargin;
        }

        public final float getBlackFridayTextMarginEnd() {
            return this.blackFridayTextMarginEnd;
        }

        public final float getBlackFridayTextMarginStart() {
            return this.blackFridayTextMarginStart;
        }

        public final float getBlackFridayTextVerticalMargin() {
            return this.blackFridayTextVerticalMargin;
        }

        public final float getDiscountTextMarginEnd() {
            return this.discountTextMarginEnd;
        }

        public final float getDiscountTextMarginStart() {
            return this.discountTextMarginStart;
        }

        public final float getDiscountTextVerticalMargin() {
            return this.discountTextVerticalMargin;
        }

        public final float getIconCornerRadius() {
            return this.iconCornerRadius;
        }

        public final float getIconMarginEnd() {
            return this.iconMarginEnd;
        }

        public final float getIconMarginStart() {
            return this.iconMarginStart;
        }

        public final float getIconMarginVertical() {
            return this.iconMarginVertical;
        }

        public final float getIconSize() {
            return this.iconSize;
        }

        public final float getOverlayDiff() {
            return this.overlayDiff;
        }
    }

    public BlackFridayBannerParams(View view, a_2 config) {
        k_2.e(view, "view");
        k_2.e(config, "config");
        this.view = view;
        this.config = config;
        // 1 is `View.LAYOUT_DIRECTION_RTL`, so this is true only when the view resolves to
        // right-to-left at construction time.
        boolean rtl = view.getLayoutDirection() == 1;
        this.isRtl = rtl;
        float width = a2_2.c(1, 328.0f);
        this.defaultWidth = width;
        float height = a2_2.c(1, 50.0f);
        this.defaultHeight = height;
        // Width divided by height, both taken from the same `a2_2.c` calls used for the two
        // default fields.
        this.aspectRatio = width / height;
        Context context = view.getContext();
        k_2.d(context, "getContext(...)");
        // The icon resource id comes from the config; a missing drawable fails construction with
        // `IllegalStateException` rather than leaving the icon null.
        Drawable drawable = n0.a_2.getDrawable(context, config.b_4);
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.icon = drawable;
        this.iconCornerRadius = 7.6f;
        String string = view.getResources().getString(config.c);
        k_2.d(string, "getString(...)");
        this.blackFridayText = string;
        // Initial discount label produced by `L4.a_2.g` from `config.d` with the "-" and "%"
        // arguments; `setDiscountText` can replace it later.
        this.discountText = L4.a_2.g(config.d, "-", "%");
        List backgroundColors = config.e;
        // Each config list is checked on its own, so a config can override the colors while
        // keeping the default positions, or the reverse.
        this.backgroundGradientColors = backgroundColors != null ? A_2.C((Collection) backgroundColors) : new int[]{-13290184, -13290184, -12105909, -13092804, -12632253};
        List backgroundPositions = config.f;
        this.backgroundGradientPositions = backgroundPositions != null ? A_2.B((Collection) backgroundPositions) : new float[]{0.0f, 0.25f, 0.52f, 0.77f, 1.0f};
        List textColors = config.g;
        this.blackFridayTextGradientColors = textColors != null ? A_2.C((Collection) textColors) : new int[]{-12689, -7251, -13466};
        List textPositions = config.h;
        this.blackFridayTextGradientPositions = textPositions != null ? A_2.B((Collection) textPositions) : new float[]{0.0f, 0.51f, 1.0f};
        Integer discountColor = config.i;
        // A null `config.i` falls back to the color int -1.
        this.discountTextColor = discountColor != null ? discountColor.intValue() : -1;
        List discountBackgroundColors = config.j;
        this.discountTextBackgroundGradientColors = discountBackgroundColors != null ? A_2.C((Collection) discountBackgroundColors) : new int[]{-1093019, -1696948};
        List discountBackgroundPositions = config.k;
        this.discountTextBackgroundGradientPositions = discountBackgroundPositions != null ? A_2.B((Collection) discountBackgroundPositions) : new float[]{0.0f, 1.0f};
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public final int[] getBackgroundGradientColors() {
        return this.backgroundGradientColors;
    }

    public final float[] getBackgroundGradientPositions() {
        return this.backgroundGradientPositions;
    }

    public final String getBlackFridayText() {
        return this.blackFridayText;
    }

    public final int[] getBlackFridayTextGradientColors() {
        return this.blackFridayTextGradientColors;
    }

    public final float[] getBlackFridayTextGradientPositions() {
        return this.blackFridayTextGradientPositions;
    }

    public final a_2 getConfig() {
        return this.config;
    }

    public final float getDefaultHeight() {
        return this.defaultHeight;
    }

    public final float getDefaultWidth() {
        return this.defaultWidth;
    }

    public final String getDiscountText() {
        return this.discountText;
    }

    public final int[] getDiscountTextBackgroundGradientColors() {
        return this.discountTextBackgroundGradientColors;
    }

    public final float[] getDiscountTextBackgroundGradientPositions() {
        return this.discountTextBackgroundGradientPositions;
    }

    public final int getDiscountTextColor() {
        return this.discountTextColor;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final float getIconCornerRadius() {
        return this.iconCornerRadius;
    }

    public final View getView() {
        return this.view;
    }

    public final boolean isRtl() {
        return this.isRtl;
    }

    /**
     * Rejects a null argument through `k_2.e` before storing it.
     */
    public final void setDiscountText(String discountText) {
        k_2.e(discountText, "<set-?>");
        this.discountText = discountText;
    }

    public final void setIconCornerRadius(float iconCornerRadius) {
        this.iconCornerRadius = iconCornerRadius;
    }

    /**
     * Builds a fresh `Scalable` for the given banner height and passes it to `block` exactly once;
     * nothing is cached, so every call recomputes the values from the current display metrics.
     */
    public final void withScalableParams(float width, float height, l_2 block) {
        k_2.e(block, "block");
        // Only the icon size and its vertical margin follow the banner height
        float scale = height / this.defaultHeight;
        // `TypedValue.applyDimension` with unit 1 converts dp to pixels using the system display
        // metrics, not the view's own context.
        float iconSize = TypedValue.applyDimension(1, 34.0f, Resources.getSystem().getDisplayMetrics()) * scale;
        // Horizontal margins are mirrored for RTL: a margin that applies at the start in LTR moves
        // to the end in RTL, and the other side becomes the smaller or zero value.
        float iconMarginStart = this.isRtl ? 0.0f : a2_2.c(1, 12.0f);
        float iconMarginEnd = this.isRtl ? a2_2.c(1, 12.0f) : 0.0f;
        float iconMarginVertical = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()) * scale;
        float textMarginStart = this.isRtl ? a2_2.c(1, 4.0f) : a2_2.c(1, 12.0f);
        float textMarginEnd = this.isRtl ? a2_2.c(1, 12.0f) : a2_2.c(1, 4.0f);
        // The text, overlay and discount vertical sizes stay at fixed dp values and ignore
        // `scale`.
        float textVerticalMargin = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics());
        float overlayDiff = TypedValue.applyDimension(1, 18.0f, Resources.getSystem().getDisplayMetrics());
        float discountMarginStart = this.isRtl ? a2_2.c(1, 10.0f) : a2_2.c(1, 1.0f);
        float discountMarginEnd = this.isRtl ? a2_2.c(1, 1.0f) : a2_2.c(1, 10.0f);
        float discountVerticalMargin = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics());
        block.invoke(new Scalable(iconSize, 7.6f, iconMarginStart, iconMarginEnd, iconMarginVertical, textMarginStart, textVerticalMargin, textMarginEnd, overlayDiff, discountMarginStart, discountMarginEnd, discountVerticalMargin));
    }
}
