/*
 * Resolves the drawing inputs for a banner from a configuration: the icon, the localized text, and
 * the gradient colors and stop positions, each falling back to built-in defaults when the
 * configuration leaves it null. It also computes a reference size of 328 x 50 dp in pixels.
 * withScalableParams derives a Scalable set of sizes and margins for a given height and hands it
 * to a block, so callers read those values only inside that block. Every property, isRtl included,
 * is computed once at construction, so a later change of layout direction on the view is not
 * reflected here.
 */
package com.zenrolio.foundation.advertising.lanvitec.variant.internal

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import unnamed.BlackFridayBannerConfiguration
import unnamed.ContextResources
import unnamed.DimensionUtils
import unnamed.UnitConverter

internal class BlackFridayBannerParams(val view: View, val config: BlackFridayBannerConfiguration) {
    val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Reference size of the banner; aspectRatio divides these pixel values, giving about 328 / 50
     * = 6.56.
     */
    val defaultWidth = DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 328f)
    val defaultHeight = DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 50f)
    val aspectRatio = defaultWidth.toFloat() / defaultHeight.toFloat()

    /**
     * requireNotNull throws IllegalArgumentException if the icon resource resolves to null, so
     * construction fails rather than leaving a banner without an icon.
     */
    val icon = requireNotNull(ContextResources.getDrawable(view.context, config.iconResourceId))
    var iconCornerRadius = 7.6f

    val blackFridayText: String = view.resources.getString(config.blackFridayTextResourceId)
    var discountText = UnitConverter.concat(config.discountText, "-", "%")
    /**
     * Colors and positions fall back independently of each other, and each default array has five
     * entries whose positions run from 0 to 1.
     */
    val backgroundGradientColors = config.gradientColors?.toIntArray() ?: intArrayOf(0xFF353538.toInt(), 0xFF353538.toInt(), 0xFF47474B.toInt(), 0xFF38383C.toInt(), 0xFF3F3F43.toInt())
    val backgroundGradientPositions = config.gradientPositions?.toFloatArray() ?: floatArrayOf(0.00f, 0.25f, 0.52f, 0.77f, 1.00f)

    /**
     * The default text gradient pairs three colors with three stops, the middle stop at 0.51.
     */
    val blackFridayTextGradientColors = config.blackFridayTextGradientColors?.toIntArray() ?: intArrayOf(0xFFFFCE6F.toInt(), 0xFFFFE3AD.toInt(), 0xFFFFCB66.toInt())
    val blackFridayTextGradientPositions = config.blackFridayTextGradientPositions?.toFloatArray() ?: floatArrayOf(0.0f, 0.51f, 1f)

    val discountTextColor = config.discountTextColor ?: Color.WHITE
    val discountTextBackgroundGradientColors: IntArray = config.discountTextBackgroundGradientColors?.toIntArray() ?: intArrayOf(0xFFEF5265.toInt(), 0xFFE61B4C.toInt())
    val discountTextBackgroundGradientPositions = config.discountTextBackgroundGradientPositions?.toFloatArray() ?: floatArrayOf(0f, 1f)

    class Scalable(
        val iconSize: Float,
        val iconCornerRadius: Float,
        val iconMarginStart: Float,
        val iconMarginEnd: Float,
        val iconMarginVertical: Float,
        val blackFridayTextMarginStart: Float,
        val blackFridayTextVerticalMargin: Float,
        val blackFridayTextMarginEnd: Float,
        val overlayDiff: Float,
        val discountTextMarginStart: Float,
        val discountTextMarginEnd: Float,
        val discountTextVerticalMargin: Float,
    )

    inline fun withScalableParams(width: Float, height: Float, block: Scalable.() -> Unit) {
        // Only iconSize and iconMarginVertical are multiplied by scaleFactor; all other values
        // stay at their dp size. For example, a height twice defaultHeight gives a factor of 2 and
        // an icon of 68 dp.
        val scaleFactor = height / defaultHeight
        block(
            Scalable(
                iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, Resources.getSystem().displayMetrics) * scaleFactor,
                iconCornerRadius = 7.6f,
                iconMarginStart = (if (isRtl) 0f else DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 12f)) * 1f,
                iconMarginEnd = (if (isRtl) DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 12f) else 0f) * 1f,
                iconMarginVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * scaleFactor,
                blackFridayTextMarginStart = (if (isRtl) DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 4f) else DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 12f)) * 1f,
                blackFridayTextVerticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * 1f,
                blackFridayTextMarginEnd = (if (isRtl) DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 12f) else DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 4f)) * 1f,
                overlayDiff = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, Resources.getSystem().displayMetrics) * 1f,
                discountTextMarginStart = (if (isRtl) DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 10f) else DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 1f)) * 1f,
                discountTextMarginEnd = (if (isRtl) DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 1f) else DimensionUtils.toPixels(TypedValue.COMPLEX_UNIT_DIP, 10f)) * 1f,
                discountTextVerticalMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics) * 1f,
            )
        )
    }
}
