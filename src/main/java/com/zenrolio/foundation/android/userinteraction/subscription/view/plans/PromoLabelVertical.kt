/*
 * Shows a vertical promotion badge whose text, tint and sizing depend on a PromotionStyle, and
 * adapts when the text overflows. applyText either auto-sizes the text between minTextSize and
 * maxTextSize or fixes it at maxTextSize. After layout, a Discount label that overflows at the
 * minimum size switches to a short percent text. After measuring, a BestOffer label that overflows
 * loses its start drawable.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view.plans

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.zenrolio.flashlight.R
import com.google.android.material.shape.MaterialShapeDrawable
import formatting.NumberFormatter
import kotlin.math.roundToInt
import themes.getColorStateListFromAttr

class PromoLabelVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) :
    PromotionLabel(context, attrs, defStyleAttr) {
    /**
     * Created on first access and installed as the view background at that moment;
     * setBackgroundInternal is its only user here.
     */
    private val backgroundDrawable: MaterialShapeDrawable by lazy {
        MaterialShapeDrawable().also { background = it }
    }

    override fun getStyleText(style: PromotionStyle): String {
        return when (style) {
            is PromotionStyle.Popular -> context.getString(R.string.subscription_popular_adv)
            is PromotionStyle.Discount -> context.getString(R.string.subscription_discount, style.percent)
            is PromotionStyle.BestOffer -> context.getString(R.string.subscription_best_offer_improved)
        }
    }

    init {
        super.initialize()
        // Converts 3dp with the system display metrics, not the view's own resources; at density
        // 2.0 this gives 6px.
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            Resources.getSystem().displayMetrics,
        )
        // Uses the same 3dp, rounded because the padding takes whole pixels.
        compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            Resources.getSystem().displayMetrics,
        ).roundToInt()
    }

    override fun applyText(text: String, throwVisibility: Boolean) {
        if (throwVisibility) {
            // A granularity of 1 in pixel units lets the auto-sizer try each whole-pixel size
            // between the two bounds.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                minTextSize,
                maxTextSize,
                1,
                TypedValue.COMPLEX_UNIT_PX,
            )
        } else {
            // Auto-sizing is switched off first so the fixed size set next is not overridden.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())
        }
        setText(text)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val promoStyle = (promotionStyle as? PromotionStyle.Discount) ?: return

        // Falls back to a short "-N%" label when the text doesn't fit even at the minimum size
        val textWidth = paint.measureText(text, 0, text.length)
        // The textSize check limits the fallback to text that auto-sizing has already shrunk to
        // the minimum. For a percent of 25 the label becomes "-25%", shown at maxTextSize.
        if (textWidth > measuredWidth - (paddingLeft + paddingRight) && textSize <= minTextSize) {
            val percentText = "-${NumberFormatter.getNumberFormat().format(promoStyle.percent)}%"
            applyText(percentText, throwVisibility = false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (promotionStyle !is PromotionStyle.BestOffer) return
        // Drops the start drawable when the text doesn't fit
        val textWidth = paint.measureText(text, 0, text.length)
        if (textWidth > measuredWidth - (paddingLeft + paddingRight)) {
            // Slot 0 is the start drawable. The top, end and bottom drawables are passed back
            // unchanged.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                compoundDrawablesRelative[1],
                compoundDrawablesRelative[2],
                compoundDrawablesRelative[3],
            )
        }
    }

    override fun setBackgroundInternal(style: PromotionStyle) {
        val attr = when (style) {
            is PromotionStyle.BestOffer -> R.attr.subscriptionPromoBestOfferTint
            is PromotionStyle.Discount -> R.attr.subscriptionPromoDiscountTint
            is PromotionStyle.Popular -> R.attr.subscriptionPromoPopularTint
        }
        // Each style maps to its own theme attribute, resolved into the drawable's fill.
        backgroundDrawable.fillColor = getColorStateListFromAttr(context, attr)
    }
}
