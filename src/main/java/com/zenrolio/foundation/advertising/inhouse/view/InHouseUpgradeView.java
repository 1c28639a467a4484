/*
 * Draws an in-house upgrade banner as a ViewGroup: a MaterialButton is its only child view, while
 * the description text and icon are painted directly in `onDraw`. `onMeasure` measures the button
 * and fits the text into a StaticLayout, then stores that layout and whether to show the icon for
 * `onDraw` to use. `onLayout` places the button at the end edge, and `onDraw` places the icon at
 * the start edge with the text beside it, mirrored for RTL. `setColors` runs at construction and
 * again on every `setDarkTheme` call, resolving colors through a context forced into night or day
 * mode.
 */
package com.zenrolio.foundation.advertising.inhouse.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import b.Da;

import com.zenrolio.foundation.advertising.inhouse.R_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import t2.a_2;

import w5.k_2;

import z2.h_2;

import z5.b_2;

@SuppressLint({"ViewConstructor"})
public final class InHouseUpgradeView extends ViewGroup implements a_2 {
    private final MaterialButton button;
    // The button is first measured at this text size; `onMeasure` drops to `buttonMinTextSize`
    // only if the text still does not fit without the icon.
    private final float buttonMaxTextSize = 13.0f;
    private final float buttonMinTextSize = 12.0f;
    private final h_2 config;
    private final Drawable icon;
    // Used as the gap at each outer edge and between neighbouring elements, so the text width
    // subtracts it four times with the icon shown and three times without.
    private final int horizontalPadding = b_2.b(TypedValue.applyDimension(1, 12.0f, Resources.getSystem().getDisplayMetrics()));
    private final int iconSize = b_2.b(TypedValue.applyDimension(1, 28.0f, Resources.getSystem().getDisplayMetrics()));
    // Reset to true on each `onMeasure` call and cleared there if the text does not fit beside the
    // icon; `onDraw` reads it to choose between its two drawing paths.
    private boolean showIcon = true;
    private final String text;
    // Null until the first `onMeasure` call; `onDraw` draws nothing before then.
    private StaticLayout textLayout;
    private final TextPaint textPaint;
    private final int textMaxLines = 5;
    private final int textMinLines = 2;
    // Unit 2 is sp, so this size follows the user's font scale, unlike the dp-based paddings.
    private final float textSize = b_2.b(TypedValue.applyDimension(2, 14.0f, Resources.getSystem().getDisplayMetrics()));
    private final int verticalPadding = b_2.b(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()));

    public InHouseUpgradeView(Context context, h_2 config, boolean darkTheme) {
        super(context);
        k_2.e(context, "context");
        k_2.e(config, "config");
        this.config = config;
        MaterialButton materialButton = new MaterialButton(context, null, R_2.style.Widget_MaterialComponents_Button);
        materialButton.setText(R_2.string.localization_upgrade_short);
        materialButton.setLetterSpacing(0.0f);
        materialButton.setLines(1);
        // Auto-sizing is turned off so that the text size is set only by `measureButton`, keeping
        // the fallback steps in `onMeasure` predictable.
        materialButton.setAutoSizeTextTypeWithDefaults(0);
        materialButton.setTextSize(13.0f);
        // With zero insets and zero minimum height, the button's height is just its padding plus
        // one text line, so it can fit inside a short banner.
        materialButton.setInsetTop(0);
        materialButton.setInsetBottom(0);
        materialButton.setPadding(b_2.b(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics())), b_2.b(TypedValue.applyDimension(1, 6.0f, Resources.getSystem().getDisplayMetrics())), b_2.b(TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics())), b_2.b(TypedValue.applyDimension(1, 6.0f, Resources.getSystem().getDisplayMetrics())));
        materialButton.setMinHeight(0);
        Typeface typeface = Typeface.create("sans-serif-medium", 0);
        materialButton.setTypeface(Da.r(context, typeface, c2.b_2.e));
        this.button = materialButton;
        addView(materialButton);
        Drawable drawable = n0.a_2.getDrawable(context, config.a);
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.icon = drawable;
        this.text = context.getString(R_2.string.localization_upgrade_ad_description);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(this.textSize);
        Typeface textTypeface = Typeface.create("sans-serif-medium", 0);
        textPaint.setTypeface(Da.r(context, textTypeface, c2.b_2.c));
        this.textPaint = textPaint;
        // Must run after the button and `textPaint` exist, because it colors both of them.
        setColors(darkTheme);
    }

    // Lays out `this.text` at the given width. `ellipsizeEnd` adds an END ellipsis once `maxLines`
    // is reached, and `onMeasure` relies on the returned layout's height to decide what fits.
    private final StaticLayout buildTextLayout(int width, int maxLines, boolean ellipsizeEnd) {
        CharSequence charSequence = this.text;
        TextPaint textPaint = this.textPaint;
        int length = charSequence.length();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        boolean rtl = getLayoutDirection() == 1;
        TextUtils.TruncateAt truncateAt = ellipsizeEnd ? TextUtils.TruncateAt.END : null;
        if (charSequence == null) {
            charSequence = "";
        }
        // A negative width, which `onMeasure` can produce when the button takes most of the space,
        // is clamped to zero.
        int layoutWidth = Math.max(0, width);
        if (maxLines == 1) {
            charSequence = TextUtils.ellipsize(charSequence, textPaint, layoutWidth, truncateAt);
        }
        // Text direction follows the view's layout direction; the opposite alignment, which puts
        // the text against the right edge, is used only for single-line RTL layouts.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, Math.min(charSequence.length(), length), textPaint, layoutWidth).setAlignment((rtl && maxLines == 1) ? Layout.Alignment.ALIGN_OPPOSITE : alignment).setIncludePad(false).setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt);
        }
        builder.setMaxLines(maxLines);
        if (maxLines > 1) {
            // Frequency 1 is `Layout.HYPHENATION_FREQUENCY_NORMAL`, applied only to layouts of
            // more than one line.
            builder.setHyphenationFrequency(1);
        }
        StaticLayout layoutBuild = builder.build();
        k_2.d(layoutBuild, "build(...)");
        return layoutBuild;
    }

    // Both measure specs use AT_MOST (`Integer.MIN_VALUE`), so the button may be smaller than the
    // given width and than the height minus the top and bottom vertical padding.
    private final void measureButton(int width, int height, float textSize) {
        this.button.setTextSize(textSize);
        this.button.measure(MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(height - this.verticalPadding * 2, Integer.MIN_VALUE));
    }

    // Builds a copy of the current configuration with the night mode forced, then resolves every
    // themed resource through it, so night-qualified resources follow `darkTheme` rather than the
    // system setting.
    private final void setColors(boolean darkTheme) {
        int nightMode = darkTheme ? 32 : 16;
        Configuration configuration = new Configuration(getContext().getResources().getConfiguration());
        // -49 clears the `UI_MODE_NIGHT_MASK` bits (0x30), then 32 (`UI_MODE_NIGHT_YES`) or 16
        // (`UI_MODE_NIGHT_NO`) is applied.
        configuration.uiMode = (configuration.uiMode & (-49)) | nightMode;
        Context themedContext = getContext().createConfigurationContext(configuration);
        k_2.b(themedContext);
        Drawable drawable = n0.a_2.getDrawable(themedContext, this.config.b);
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.");
        }
        setBackground(drawable);
        MaterialButton materialButton = this.button;
        materialButton.setTextColor(n0.a_2.getColor(themedContext, this.config.d));
        // The button gets a new shape background with 4dp corners, filled with the config's color
        // state list.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(b_2.b(TypedValue.applyDimension(1, 4.0f, Resources.getSystem().getDisplayMetrics()))).build());
        ColorStateList colorStateList = n0.a_2.getColorStateList(themedContext, this.config.e);
        if (colorStateList == null) {
            throw new IllegalStateException("Required value was null.");
        }
        materialShapeDrawable.setFillColor(colorStateList);
        materialButton.setBackground(materialShapeDrawable);
        this.textPaint.setColor(n0.a_2.getColor(themedContext, this.config.c));
    }

    public final MaterialButton getButton() {
        return this.button;
    }

    @Override // t2.a_2
    public View getView() {
        return this;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        k_2.e(canvas, "canvas");
        super.onDraw(canvas);
        if (this.textLayout == null) {
            return;
        }
        StaticLayout layout = this.textLayout;
        // The text block is centered vertically using the layout's actual height, which depends on
        // how many lines `onMeasure` allowed.
        float textTop = (getHeight() - layout.getHeight()) / 2.0f;
        if (this.showIcon) {
            // With a width of 300, icon 28 and padding 12: in LTR the icon spans 12–40 and the
            // text starts at 52; in RTL the icon spans 260–288 and the text ends at 248.
            int iconLeft = getLayoutDirection() == 1 ? (getWidth() - this.iconSize) - this.horizontalPadding : this.horizontalPadding;
            int iconTop = (getHeight() - this.iconSize) / 2;
            int iconRight = this.iconSize + iconLeft;
            this.icon.setBounds(iconLeft, iconTop, iconRight, this.iconSize + iconTop);
            this.icon.draw(canvas);
            float textLeft = getLayoutDirection() == 1 ? (iconLeft - this.horizontalPadding) - layout.getWidth() : iconRight + this.horizontalPadding;
            // The save and `restoreToCount` pair in `finally` keeps the translation from leaking
            // into later drawing, even if drawing the layout throws.
            int saveCount = canvas.save();
            canvas.translate(textLeft, textTop);
            try {
                StaticLayout staticLayout = this.textLayout;
                if (staticLayout != null) {
                    staticLayout.draw(canvas);
                } else {
                    k_2.i("textLayout");
                    throw null;
                }
            } finally {
                canvas.restoreToCount(saveCount);
            }
        } else {
            // Without the icon, the text sits directly after the start padding, mirrored to the
            // right edge in RTL.
            float textLeft = getLayoutDirection() == 1 ? (getWidth() - this.horizontalPadding) - layout.getWidth() : this.horizontalPadding;
            int saveCount = canvas.save();
            canvas.translate(textLeft, textTop);
            try {
                StaticLayout staticLayout = this.textLayout;
                if (staticLayout != null) {
                    staticLayout.draw(canvas);
                } else {
                    k_2.i("textLayout");
                    throw null;
                }
            } finally {
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // The button sits at the end edge, on the right in LTR and on the left in RTL, opposite
        // the icon and text, and is centered vertically using its measured size from `onMeasure`.
        int buttonLeft = getLayoutDirection() == 1 ? this.horizontalPadding : (width - this.horizontalPadding) - this.button.getMeasuredWidth();
        int buttonTop = (height - this.button.getMeasuredHeight()) / 2;
        this.button.layout(buttonLeft, buttonTop, buttonLeft + this.button.getMeasuredWidth(), buttonTop + this.button.getMeasuredHeight());
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The banner's own measured size comes from the default `View` handling; only the child
        // button and the text layout are measured below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        // The text must fit into the height left after the top and bottom vertical padding.
        int availableHeight = size2 - (this.verticalPadding * 2);
        this.showIcon = true;
        // Restores the button's label and the icon flag, so each measure pass starts again from
        // the roomiest option.
        this.button.setText(R_2.string.localization_upgrade_short);
        measureButton(size, size2, this.buttonMaxTextSize);
        // Width left for the text is the total width minus the icon, the button and four paddings;
        // for example 300 − 28 − 80 − 48 = 144.
        this.textLayout = buildTextLayout((size - this.iconSize) - this.button.getMeasuredWidth() - this.horizontalPadding * 4, this.textMaxLines, false);
        // Fallbacks in order: hide the icon, then shrink the button text to 12, then ellipsize
        // while lowering the line limit. Each step runs only if the previous layout is still
        // taller than `availableHeight`.
        if (this.textLayout.getHeight() > availableHeight) {
            this.showIcon = false;
            this.textLayout = buildTextLayout(size - this.button.getMeasuredWidth() - this.horizontalPadding * 3, this.textMaxLines, false);
            if (this.textLayout.getHeight() > availableHeight) {
                // The button is measured again, so the text width below uses its new, possibly
                // narrower, measured width.
                measureButton(size, size2, this.buttonMinTextSize);
                this.textLayout = buildTextLayout((size - this.button.getMeasuredWidth()) - this.horizontalPadding * 3, this.textMaxLines, false);
                if (this.textLayout.getHeight() > availableHeight) {
                    int minLines = this.textMinLines;
                    int maxLines = this.textMaxLines;
                    if (minLines <= maxLines) {
                        // Drop lines until the ellipsized text fits or the minimum is reached
                        while (true) {
                            this.textLayout = buildTextLayout((size - this.button.getMeasuredWidth()) - this.horizontalPadding * 3, maxLines, true);
                            // The loop also stops at `textMinLines` (2) even when that layout is
                            // still taller than `availableHeight`, so the text can overflow the
                            // padding.
                            if (this.textLayout.getHeight() <= availableHeight || maxLines == minLines) {
                                return;
                            } else {
                                maxLines--;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // t2.a_2
    public void setDarkTheme(boolean darkTheme) {
        setColors(darkTheme);
    }
}
