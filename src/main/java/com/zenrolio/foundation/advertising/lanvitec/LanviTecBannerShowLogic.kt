/*
 * Chooses a single banner on each call, checking in a fixed order: Black Friday, then subscribe,
 * then an app promotion, then the upgrade purchase banner, and finally nothing. Flags in
 * LanviTecSettings record what was shown in the current cycle, so repeated calls move down that
 * list. Choosing Purchase or Nothing clears those flags, and the next call starts again from the
 * top. Promoted apps are marked one by one within the current priority group until that group is
 * used up.
 */
package com.zenrolio.foundation.advertising.lanvitec

import android.content.Context
import android.content.pm.PackageManager
import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp
import unnamed.ContextPackages
import unnamed.LanviTecConfiguration
import unnamed.FeatureFlags2 as FeatureFlags
import unnamed.LocaleUtils

internal open class LanviTecBannerShowLogic @JvmOverloads constructor(private val context: Context, private val lanviTecConfiguration: LanviTecConfiguration, private val settings: LanviTecSettings = LanviTecSettings()) {

    fun selectBannerToShow(): BannerToShow {
        // A pass that ends in Nothing has already cleared the flags and may have changed the
        // priority group, so one retry can still pick a banner; for example, with no promotable
        // app and no upgrade banner, once Subscribe has been shown the first pass gives Nothing
        // and the retry gives Subscribe again.
        var bannerToShow = selectBannerToShowInternal()
        if (bannerToShow is BannerToShow.Nothing) {
            bannerToShow = selectBannerToShowInternal()
        }
        return bannerToShow
    }

    private fun selectBannerToShowInternal(): BannerToShow {
        if (shouldShowBlackFridayBanner() && !blackFridayWasShown()) {
            settings.blackFridayBannerWasShown = true
            return BannerToShow.BlackFriday
        }

        // Subscribe is also skipped while the Black Friday flag is set, until the flags are
        // cleared.
        if (shouldShowSubscribeBanner() && !blackFridayWasShown()) {
            settings.subscribeBannerWasShown = true
            return BannerToShow.Subscribe
        }

        if (!settings.lanviTecBannerWasShown) {
            val thisAppPackageName = getThisAppPackageName()
            val promoBannerCandidates =
                LanviTecBannerApp.entries
                    .asSequence()
                    .filter { !isAppExcluded(it) }
                    .filter { !settings.getAppWasPromoted(it) }
                    .filter { !isApplicationInstalled(it) }
                    .filter { isLocalized(it) }
                    .filter { it.zenrolioApp.packageName != thisAppPackageName }
                    .toList()

            // Only candidates from the current priority group are eligible
            val lanviTecBannerPriorityGroup = settings.lanviTecBannerPriorityGroup
            // An app's priority is compared by name with the stored group.
            val promoBannerHighPriorityCandidates = promoBannerCandidates.filter {
                it.priority.name == lanviTecBannerPriorityGroup.name
            }

            val lanviTecApp = promoBannerHighPriorityCandidates.randomOrNull()
            if (lanviTecApp != null) {
                settings.lanviTecBannerWasShown = true
                // When the chosen app is the last candidate in its group, the promoted marks are
                // reset and updatePriorityGroup is called; across three promotions in a group of
                // three apps, the first two mark their apps and the third resets.
                if (promoBannerHighPriorityCandidates.size == 1) {
                    settings.apply {
                        clearAllAppWasPromoted()
                        updatePriorityGroup()
                    }
                } else {
                    settings.setAppWasPromoted(lanviTecApp)
                }

                // Without an upgrade banner the flags are cleared at once, so the next call starts
                // again from Black Friday.
                if (!shouldShowUpgradeBanner()) {
                    clearSettings()
                }

                return BannerToShow.Promote(lanviTecApp)
            } else {
                // When no app is eligible, the marks are reset and the group is updated, and
                // selection falls through to Purchase or Nothing.
                settings.apply {
                    clearAllAppWasPromoted()
                    updatePriorityGroup()
                }
            }
        }

        if (shouldShowUpgradeBanner() && !blackFridayWasShown()) {
            clearSettings()
            return BannerToShow.Purchase
        }

        clearSettings()
        return BannerToShow.Nothing
    }

    private fun blackFridayWasShown() = settings.blackFridayBannerWasShown

    open fun getThisAppPackageName(): String = ContextPackages.getPackageInfo(context).packageName

    open fun isAppExcluded(app: LanviTecBannerApp): Boolean = LanviTecAdProvider.isAppExcluded(app)

    open fun isApplicationInstalled(app: LanviTecBannerApp): Boolean {
        // getApplicationInfo throws NameNotFoundException for a package that is not present, which
        // counts as not installed.
        val applicationInfo = try {
            context.packageManager.getApplicationInfo(app.zenrolioApp.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return applicationInfo != null
    }

    open fun isLocalized(app: LanviTecBannerApp): Boolean {
        return LocaleUtils.hasLocalizedString(context, app.titleResId) && LocaleUtils.hasLocalizedString(context, app.descriptionResId)
    }

    private fun shouldShowSubscribeBanner() = lanviTecConfiguration.subscriptionBannerConfiguration != null && !settings.subscribeBannerWasShown

    private fun shouldShowBlackFridayBanner(): Boolean {
        // With both flags on, the presence of a configuration is enough; otherwise the
        // configuration must also report an active configuration.
        val canShowWithNewSettings = FeatureFlags.mapLanviTecBlackFriday && FeatureFlags.isBlackFridayMappedToProduct
        return if (canShowWithNewSettings) {
            lanviTecConfiguration.blackFridayBannerConfiguration != null
        } else {
            lanviTecConfiguration.blackFridayBannerConfiguration?.findActiveConfiguration() != null
        }
    }

    private fun shouldShowUpgradeBanner() = lanviTecConfiguration.upgradeBannerConfiguration != null

    /**
     * Clears only the shown flags; the promoted marks and the priority group are kept.
     */
    private fun clearSettings() {
        settings.subscribeBannerWasShown = false
        settings.lanviTecBannerWasShown = false
        settings.blackFridayBannerWasShown = false
    }
}
