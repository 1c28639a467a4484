/*
 * Inflates a small or medium native ad template, fills each asset view from the NativeAd and
 * assigns those views to the NativeAdView before registering the ad and returning the view. A
 * primary color, taken from the config or from a color resource, is worked out once; it fills the
 * call-to-action background and draws the ad label's outline and text. The secondary row shows the
 * star rating, the advertiser name or the store name, tried in that order, and only the view
 * actually used is assigned to the ad view. Both backgrounds are built in code as rounded
 * ShapeDrawables.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import com.zenrolio.foundation.advertising.admob.R
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewType
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import unnamed.ColorResources
import unnamed.DimensionUtils
import unnamed.PixelConverter
import unnamed.StringUtils

class TemplateNativeAdViewBinder : NativeAdViewBinder {

    override fun bind(
        context: Context,
        nativeAd: NativeAd,
        adViewConfig: NativeAdViewConfig,
    ): NativeAdView {
        // Inflate the correct layout for the desired ad type
        val layout = if (adViewConfig.viewType == NativeAdViewType.TEMPLATE_MEDIUM) {
            R.layout.native_ad_template_medium
        } else {
            // Any view type other than TEMPLATE_MEDIUM falls back to the small template.
            R.layout.native_ad_template_small
        }
        // Inflated without a parent so the caller decides where it goes; the cast requires both
        // layouts to have a NativeAdView as their root.
        val adView = LayoutInflater.from(context).inflate(layout, null) as NativeAdView
        val primaryColor = getPrimaryColor(context, adViewConfig.primaryColor)

        // Bind the Media View:
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Bind the headline:
        adView.findViewById<TextView>(R.id.ad_headline).let { headlineView ->
            headlineView.text = nativeAd.headline
            // Required Asset:
            adView.headlineView = headlineView
        }

        // Bind the call to action button, provide background and color:
        adView.findViewById<TextView>(R.id.ad_call_to_action).let { callToActionView ->
            callToActionView.text = nativeAd.callToAction
            callToActionView.background = buildAdCallToActionBackgroundDrawable(primaryColor)
            // Required Asset:
            adView.callToActionView = callToActionView
        }

        // Bind the body text:
        adView.findViewById<TextView?>(R.id.ad_body)?.let { bodyView ->
            bodyView.text = nativeAd.body
            // Optional Asset:
            adView.bodyView = bodyView
        }

        // Bind the icon:
        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        // A missing icon hides the image view with GONE, but iconView is still assigned below in
        // either case.
        val nativeAdImage = nativeAd.icon
        if (nativeAdImage != null) {
            iconView.setImageDrawable(nativeAdImage.drawable)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
        // Optional Asset:
        adView.iconView = iconView

        val ratingBar = adView.findViewById<RatingBar>(R.id.ad_stars)
        val secondaryView = adView.findViewById<TextView>(R.id.ad_secondary)
        val starRating: Double? = nativeAd.starRating
        // There are 3 possible states:
        // 1. The advertiser provided rating. We'll show the stars:
        if (starRating != null && starRating > 0) {
            // A rating of 4.5 shows 4.5 stars; a null or zero rating falls through to the
            // secondary text instead.
            ratingBar.rating = starRating.toFloat()
            ratingBar.visibility = View.VISIBLE
            // starRatingView is assigned only in this branch, so it stays unset whenever the text
            // row is shown.
            adView.starRatingView = ratingBar
            secondaryView.visibility = View.GONE
            // 2. The advertiser provided the advertiser name. We'll show the advertiser name
        } else {
            secondaryView.visibility = View.VISIBLE
            ratingBar.visibility = View.GONE
            val advertiser = nativeAd.advertiser
            // When StringUtils.isBlank reports the advertiser name as blank, the store name is
            // tried next.
            if (advertiser != null && !StringUtils.isBlank(advertiser)) {
                // Advertiser:
                secondaryView.text = nativeAd.advertiser
                // advertiserView and storeView share one TextView, and each bind assigns at most
                // one of them.
                adView.advertiserView = secondaryView
                // 3. The advertiser provided the store.
            } else {
                val store = nativeAd.store
                if (store != null && !StringUtils.isBlank(store)) {
                    secondaryView.text = nativeAd.store
                    adView.storeView = secondaryView
                } else {
                    // Neither is available: clear the secondary text.
                    secondaryView.text = ""
                }
            }
        }

        // Bind the Ad label view:
        adView.findViewById<TextView>(R.id.ad_label).let { adLabelTextView ->
            adLabelTextView.background = buildAdLabelBackgroundDrawable(primaryColor)
            adLabelTextView.setTextColor(primaryColor)
        }

        // Register the native ad with its media view.
        adView.registerNativeAd(nativeAd, mediaView)

        // The returned view has no parent, which RemoveAdsViewWrapper.wrap needs before it can add
        // it to its container.
        return adView
    }

    /**
     * A value of -1 means no color was configured and selects R.color.native_primary; any other
     * value, including 0, is used as given.
     */
    @ColorInt
    private fun getPrimaryColor(context: Context, @ColorInt primaryColor: Int): Int {
        return if (primaryColor != -1) primaryColor else ColorResources.getColor(
            context,
            R.color.native_primary
        )
    }

    private fun buildAdCallToActionBackgroundDrawable(@ColorInt primaryColor: Int): Drawable {
        // Build the call to action button background to be rounded:
        val shape = RoundRectShape(
            FloatArray(8) {
                // RoundRectShape takes an x and a y radius for each of the four corners, so all
                // eight entries get the same 4dp radius converted to pixels.
                DimensionUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                )
            },
            null,
            null,
        )
        // With null inset and inner radii, the shape is drawn as a plain filled rounded rectangle.
        return ShapeDrawable(shape).apply {
            paint.color = primaryColor
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Builds a rounded outline: a 2dp stroke with 5dp corners, inset so that it stays inside its
     * bounds.
     */
    private fun buildAdLabelBackgroundDrawable(@ColorInt primaryColor: Int): Drawable {
        // Build the ad label as a rounded outline:
        val shape = RoundRectShape(
            FloatArray(8) {
                DimensionUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                )
            },
            null,
            null,
        )

        val cornerDrawable = ShapeDrawable(shape).apply {
            paint.color = primaryColor
            paint.style = Paint.Style.STROKE
            // The stroke width uses the system display metrics rather than the context's; at
            // density 3.0 the 2dp stroke is 6px wide.
            paint.strokeWidth =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
        }
        // A stroke is centred on the shape edge, so half of it would fall outside the bounds;
        // insetting the layer by 1dp, which is half of the 2dp stroke, keeps all of it visible,
        // for example a 3px inset for a 6px stroke at density 3.0.
        return LayerDrawable(arrayOf(cornerDrawable)).apply {
            val border = PixelConverter.roundToInt(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics),
            )
            // setLayerInset takes whole pixels, which is why the inset is rounded above.
            setLayerInset(0, border, border, border, border) // padding in pixels
        }
    }
}
