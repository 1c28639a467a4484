/*
 * Wraps an already built native ad view in an inflated container that adds a remove-ads button;
 * tapping the button logs an analytics event and asks the ads navigator to navigate from the
 * hosting Activity.
 */
package com.zenrolio.foundation.advertising.admob.nativead.internal

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenrolio.foundation.advertising.admob.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventLogger
import unnamed.ServiceLocator

/**
 *  A class that wraps the native ad view and provides a "remove-ads" button that will navigate to the upgrade screen.
 */
internal object RemoveAdsViewWrapper {

    fun wrap(nativeAdview: View, @StringRes removeAdsText: Int): View {
        val context = nativeAdview.context
        val wrapperView = LayoutInflater.from(context)
            .inflate(R.layout.native_ad_remove_ads_wrapper, null) as ViewGroup

        val removeAdsButton = wrapperView.findViewById<TextView>(R.id.remove_ads)
        removeAdsButton.setText(removeAdsText)

        val removeAdsButtonContainer = wrapperView.findViewById<View>(R.id.remove_ads_container)
        // The click listener sits on the container view rather than on the text view itself.
        removeAdsButtonContainer.setOnClickListener {
            AnalyticsEventLogger.logEvent(AnalyticsEvent("NativeAdsRemoveAdClick"))

            // The ad view's context must be an Activity, otherwise this cast throws
            // ClassCastException when the button is tapped.
            ServiceLocator.getInstance().adsNavigator.navigateTo(context as Activity, "nativeAds")
        }

        // addView throws IllegalStateException if the ad view already has a parent, so pass a view
        // that is not attached anywhere.
        wrapperView.addView(nativeAdview)
        return wrapperView
    }
}
