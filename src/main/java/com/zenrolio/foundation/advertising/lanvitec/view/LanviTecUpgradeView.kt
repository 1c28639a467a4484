/*
 * A banner view group that paints an icon and a wrapped description straight onto the canvas and
 * hosts one MaterialButton as its only child view. onMeasure chooses how the text fits: it may
 * hide the icon, shrink the button text, and finally ellipsize to fewer lines. It stores the
 * result in textLayout and showIcon, which onDraw then reads. onLayout positions only the button,
 * vertically centred at the end side. setColors resolves the background, button and text colors
 * from a context forced to day or night mode; it runs at construction and on each setDarkTheme
 * call.
 */
package com.zenrolio.foundation.advertising.lanvitec.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.zenrolio.flashlight.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat as ContextResources
import unnamed.LanviTecView
import unnamed.FontWeight
import unnamed.TypefaceUtils
import unnamed.UnitConverter
import unnamed.UpgradeBannerConfiguration

internal class LanviTecUpgradeView(context: Context, private val config: UpgradeBannerConfiguration, isDarkTheme: Boolean) : LanviTecView, ViewGroup(context) {
    private val verticalPadding = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 8f)
    private val horizontalPadding = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 12f)
    private val iconSize = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 28f)
    /**
     * These are passed to button.setTextSize, which reads plain floats as sp. That is why they
     * stay unconverted, while textSize below goes through pixel conversion for TextPaint.
     */
    private val buttonMinTextSize = 12f
    private val buttonMaxTextSize = 13f
    private val textSize = UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_SP, 14f).toFloat()
    /**
     * These values bound the final ellipsizing loop in onMeasure, which tries 5, 4, 3 and then 2
     * lines.
     */
    private val textMaxLines = 5
    private val textMinLines = 2

    override val view: View
        get() = this

    private val icon = requireNotNull(ContextResources.getDrawable(context, config.iconResourceId))
    /**
     * A single line, no auto-sizing, zero insets and a zero minimum height let the button's height
     * come from its text plus the 6 dp vertical padding, so it fits inside the banner.
     */
    val button = MaterialButton(context, null, com.google.android.material.R.style.Widget_MaterialComponents_Button).apply {
        setText(R.string.localization_upgrade_short)
        setLetterSpacing(0f)
        setLines(1)
        setAutoSizeTextTypeWithDefaults(0)
        setTextSize(13f)
        setInsetTop(0)
        setInsetBottom(0)
        setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).roundToInt(),
            UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 6f),
            UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 8f),
            UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 6f)
        )
        setMinHeight(0)
        setTypeface(TypefaceUtils.applyWeight(context, Typeface.create("sans-serif-medium", Typeface.NORMAL), FontWeight.E50))
    }

    private val text: String = context.getString(R.string.localization_upgrade_ad_description)
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = this@LanviTecUpgradeView.textSize
        typeface = TypefaceUtils.applyWeight(context, Typeface.create("sans-serif-medium", Typeface.NORMAL), FontWeight.E20)
    }

    /**
     * Assigned only in onMeasure, so onDraw must check isInitialized before the first measure
     * pass.
     */
    private lateinit var textLayout: StaticLayout
    private var showIcon = true

    init {
        addView(button)
        // setColors touches button and textPaint, so this init block has to stay below their
        // declarations for them to be initialized in time.
        setColors(isDarkTheme)
    }

    override fun setDarkTheme(isDarkTheme: Boolean) {
        setColors(isDarkTheme)
    }

    /**
     * The text size set here stays on the button after measuring. This is why onMeasure
     * re-measures at the larger size at the start of every pass.
     */
    private fun measureButton(width: Int, height: Int, fontSize: Float) {
        button.setTextSize(fontSize)
        button.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height - verticalPadding * 2, MeasureSpec.AT_MOST)
        )
    }

    /**
     * The layout width equals availableWidth. onDraw relies on this when it right-aligns the text
     * block in RTL by subtracting textLayout.width.
     */
    private fun buildTextLayout(width: Int, maxLines: Int, ellipsize: Boolean): StaticLayout {
        var layoutText: CharSequence = this.text
        val length = layoutText.length
        val spacingMult = 1f
        val spacingAdd = 0f
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val truncateAt = if (ellipsize) TextUtils.TruncateAt.END else null
        // A negative width is clamped to 0. For example, at 3x density with a 1000 px view and a
        // 200 px button, 1000 - 84 - 200 - 4 * 36 leaves 572 px, but on a narrow view the same sum
        // can drop below 0.
        val availableWidth = max(0, width)
        if (maxLines == 1) {
            // Only single-line layouts are pre-shortened here. end is then clamped to the
            // shortened length so the builder never reads past it.
            layoutText = TextUtils.ellipsize(layoutText, textPaint, availableWidth.toFloat(), truncateAt)
        }
        val end = min(layoutText.length, length)
        val alignment = if (isRtl && maxLines == 1) Layout.Alignment.ALIGN_OPPOSITE else Layout.Alignment.ALIGN_NORMAL

        val builder = StaticLayout.Builder.obtain(layoutText, 0, end, textPaint, availableWidth)
        builder.setAlignment(alignment)
        builder.setIncludePad(false)
        builder.setTextDirection(if (isRtl) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR)
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt)
        }
        builder.setMaxLines(maxLines)
        // spacingAdd and spacingMult are fixed at 0 and 1, so this branch does not run and the
        // default line spacing applies.
        if (spacingAdd != 0f || spacingMult != 1f) {
            builder.setLineSpacing(spacingAdd, spacingMult)
        }
        if (maxLines > 1) {
            builder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
        }
        return builder.build()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The text must fit inside the height minus 8 dp of padding at the top and bottom.
        val maxTextHeight = height - 2 * verticalPadding

        // A previous pass may have hidden the icon or shrunk the button, so both are reset before
        // the fallbacks are tried again.
        showIcon = true
        button.setText(R.string.localization_upgrade_short)

        measureButton(width, height, buttonMaxTextSize)

        // Until the text fits: hide the icon, shrink the button text, then ellipsize with fewer lines
        textLayout = buildTextLayout(width - iconSize - button.measuredWidth - horizontalPadding * 4, textMaxLines, false)
        if (textLayout.height <= maxTextHeight) {
            return
        }

        showIcon = false

        // Without the icon, one padding and iconSize are freed for the text.
        textLayout = buildTextLayout(width - button.measuredWidth - horizontalPadding * 3, textMaxLines, false)
        if (textLayout.height <= maxTextHeight) {
            return
        }

        // The button drops to 12 sp, which narrows its measured width and widens the text.
        measureButton(width, height, buttonMinTextSize)
        textLayout = buildTextLayout(width - button.measuredWidth - horizontalPadding * 3, textMaxLines, false)

        if (textLayout.height <= maxTextHeight) {
            return
        }

        // Ellipsized layouts are tried with fewer and fewer lines. At 2 lines the result is
        // accepted even if it is still taller than maxTextHeight, so the text can extend into the
        // vertical padding.
        for (maxLines in textMaxLines downTo textMinLines) {
            textLayout = buildTextLayout(width - button.measuredWidth - horizontalPadding * 3, maxLines, true)
            if (textLayout.height <= maxTextHeight || maxLines == textMinLines) {
                return
            }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!::textLayout.isInitialized) {
            return
        }

        val textHeight = textLayout.height
        // Centres the text vertically; offsetY becomes negative when the text is taller than the
        // view.
        val offsetY = (height - textHeight).toFloat() / 2

        if (showIcon) {
            val iconLeft: Int
            val textLeft: Float

            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                // In RTL the icon sits against the right edge, inset by horizontalPadding.
                iconLeft = width - iconSize - horizontalPadding
                val iconRight = iconLeft + iconSize
                val iconTop = (height - iconSize) / 2
                val iconBottom = iconTop + iconSize

                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                icon.draw(canvas)

                // The text block ends one padding before the icon.
                textLeft = (iconLeft - horizontalPadding).toFloat() - textLayout.width
            } else {
                iconLeft = horizontalPadding
                val iconRight = iconLeft + iconSize
                val iconTop = (height - iconSize) / 2
                val iconBottom = iconTop + iconSize

                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                icon.draw(canvas)

                textLeft = (iconRight + horizontalPadding).toFloat()
            }

            // Restoring in finally ensures the translation cannot leak into later drawing, even if
            // draw throws.
            val saveCount = canvas.save()
            canvas.translate(textLeft, offsetY)
            try {
                textLayout.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
            return
        }

        // Without the icon, the text starts at the padding on the start side, which is measured
        // from the right edge in RTL.
        val textLeft = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            (width - horizontalPadding).toFloat() - textLayout.width
        } else {
            horizontalPadding.toFloat()
        }

        val saveCount = canvas.save()
        canvas.translate(textLeft, offsetY)
        try {
            textLayout.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Only the button is laid out; the icon and text are painted in onDraw with their own
     * coordinates.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        val buttonLeft: Int
        val buttonRight: Int

        // The button goes to the end side: the left edge in RTL and the right edge otherwise.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            buttonLeft = horizontalPadding
            buttonRight = buttonLeft + button.measuredWidth
        } else {
            buttonRight = width - horizontalPadding
            buttonLeft = buttonRight - button.measuredWidth
        }

        val buttonTop = (height - button.measuredHeight) / 2
        val buttonBottom = buttonTop + button.measuredHeight

        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)
    }

    private fun setColors(isDarkTheme: Boolean) {
        val flags = if (isDarkTheme) {
            Configuration.UI_MODE_NIGHT_YES
        } else {
            Configuration.UI_MODE_NIGHT_NO
        }

        // The configuration is copied rather than edited, because the context's own configuration
        // must not be changed.
        val newConfig = Configuration(context.resources.configuration)
        // Clearing UI_MODE_NIGHT_MASK before OR-ing in the flag replaces only the night bits and
        // keeps the rest of uiMode.
        newConfig.uiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        newConfig.uiMode = newConfig.uiMode or flags
        val configContext = context.createConfigurationContext(newConfig)

        background = requireNotNull(ContextResources.getDrawable(configContext, config.backgroundResourceId))
        button.setTextColor(ContextResources.getColor(configContext, config.buttonTextColorId))

        // A new 4 dp rounded drawable is built on every call, so a theme change replaces the
        // button's background rather than recoloring the old one.
        val buttonBackground = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(UnitConverter.toPixels(TypedValue.COMPLEX_UNIT_DIP, 4f).toFloat())
                .build()
        )
        buttonBackground.fillColor = requireNotNull(ContextResources.getColorStateList(configContext, config.buttonBackgroundColorId))
        button.background = buttonBackground

        textPaint.color = ContextResources.getColor(configContext, config.textColorId)
    }
}
