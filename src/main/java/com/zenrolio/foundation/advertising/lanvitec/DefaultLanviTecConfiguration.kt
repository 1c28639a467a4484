/*
 * Creates the cross-promo view. A fresh LanviTecBannerShowLogic picks a banner, the choice is
 * mapped to a banner variant, and that variant builds the view and is told it was shown. Every
 * banner configuration returns null here, so this class on its own can only produce an app
 * promotion or nothing. A subclass that overrides these open getters enables the subscribe,
 * upgrade and Black Friday banners.
 */
package com.zenrolio.foundation.advertising.lanvitec

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.zenrolio.foundation.advertising.lanvitec.variant.BlackFridayBanner
import com.zenrolio.foundation.advertising.lanvitec.variant.LanviTecAdVariant
import com.zenrolio.foundation.advertising.lanvitec.variant.LanviTecBanner
import com.zenrolio.foundation.advertising.lanvitec.variant.RemoveAdsBanner
import com.zenrolio.foundation.advertising.lanvitec.variant.SubscriptionBanner
import unnamed.LanviTecBlackFridayBannerConfiguration
import unnamed.LanviTecConfiguration
import unnamed.LanviTecView
import unnamed.SubscriptionBannerConfiguration
import unnamed.UpgradeBannerConfiguration

/**
 * This class is responsible for creating the cross promo view.
 */
public open class DefaultLanviTecConfiguration @JvmOverloads constructor(private val postponeLanviTecAdShowing: Boolean = false) : LanviTecConfiguration {

    /**
     * Returning null here keeps the subscribe, upgrade and Black Friday checks in the show logic
     * false.
     */
    override val subscriptionBannerConfiguration: SubscriptionBannerConfiguration?
        get() = null

    override val upgradeBannerConfiguration: UpgradeBannerConfiguration?
        get() = null

    override val blackFridayBannerConfiguration: LanviTecBlackFridayBannerConfiguration?
        get() = null

    override fun postponeLanviTecAdShowing(): Boolean = postponeLanviTecAdShowing

    override fun createView(activity: Activity, context: Context, parent: ViewGroup, isDarkTheme: Boolean): LanviTecView? {
        val lanviTecAdVariant = createLanviTecAdVariant(activity, context, isDarkTheme)
        if (lanviTecAdVariant != null) {
            // The click callback forwards to the same variant, so clicks are handled by whichever
            // banner was selected.
            val lanviTecView = lanviTecAdVariant.createLanviTecView(parent) { lanviTecAdVariant.onClick() }
            // onShow runs as soon as the view is created, before the caller has placed it
            // anywhere.
            lanviTecAdVariant.onShow()
            return lanviTecView
        }

        return null
    }

    private fun createLanviTecAdVariant(activity: Activity, context: Context, isDarkTheme: Boolean): LanviTecAdVariant? {
        // Passing this lets the show logic read the configuration getters, including any overrides
        // in a subclass.
        val lanviTecBannerShowLogic = LanviTecBannerShowLogic(context, this)
        return when (val bannerToShow = lanviTecBannerShowLogic.selectBannerToShow()) {
            is BannerToShow.Promote -> LanviTecBanner(activity, context, bannerToShow.app, isDarkTheme)
            BannerToShow.Purchase -> RemoveAdsBanner(activity, context, this, isDarkTheme)
            BannerToShow.Subscribe -> SubscriptionBanner(activity, context, this, isDarkTheme)
            BannerToShow.BlackFriday -> BlackFridayBanner(activity, this, isDarkTheme)
            // Choosing Nothing makes createView return null.
            BannerToShow.Nothing -> null
        }
    }
}
