/*
 * Builds the debug menu settings screen from the sections and items registered on DebugMenu. The
 * companion object registers this menu's own entries when the class is first initialized, which
 * happens before any fragment instance reads DebugMenu.categories. onCreatePreferences turns the
 * root section into direct screen entries and every other section into a titled category. Each
 * item becomes either a switch or a clickable text preference. Its listener hands the new value or
 * the click to the item's action, together with the hosting activity.
 */
package com.zenrolio.foundation.android.debug

import android.os.Bundle
import android.text.TextUtils
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import com.zenrolio.foundation.android.ApplicationBase
import unnamed.Checks
import unnamed.CommonActions
import unnamed.DebugMenu
import unnamed.DebugMenuActions
import unnamed.Errors
import unnamed.SwitchItem
import unnamed.TextItem

class DebugMenuFragment : PreferenceFragmentCompat() {

    /**
     * A new screen is built on every call and installed with setPreferenceScreen only after all
     * sections are filled.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferenceManager = preferenceManager
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        for ((section, preferences) in DebugMenu.categories) {
            var group: PreferenceGroup

            // Items of the root section sit directly on the screen with no header; every other
            // section gets its own category.
            if (section == DebugMenu.root) {
                group = screen
            } else {
                group = PreferenceCategory(requireContext())
                group.title = section.title
                group.summary = section.summary
                // No icon is set anywhere here, so reserved icon space is turned off to avoid an
                // empty indent.
                if (group.isIconSpaceReserved) {
                    group.isIconSpaceReserved = false
                }
                // With zero children shown initially, a compact section starts collapsed until the
                // user expands it.
                if (section.compact) {
                    group.initialExpandedChildrenCount = 0
                }
                screen.addPreference(group)
            }
            // Items are added in DebugMenu's order; any item type other than SwitchItem or
            // TextItem reaches Errors.noWhenBranchMatched.
            for (preference in preferences) {
                group.addPreference(
                    when (preference) {
                        is SwitchItem -> createSwitchPreference(preference)!!
                        is TextItem -> createTextPreference(preference)
                        else -> Errors.noWhenBranchMatched()
                    }
                )
            }
        }
        setPreferenceScreen(screen)
    }

    /**
     * Builds a switch bound to item.key; it returns null only when the preference is persistent
     * and item.key is empty, after reporting through Checks.fail.
     */
    private fun createSwitchPreference(item: SwitchItem): Preference? {
        val preference: Preference = SwitchPreferenceCompat(requireContext())
        preference.title = item.title
        preference.summary = item.summary
        preference.key = item.key
        // A key is required but none was given
        if (preference.isPersistent && TextUtils.isEmpty(item.key)) {
            if (TextUtils.isEmpty(preference.key)) {
                Checks.fail("Preference does not have a key assigned.")
                return null
            }
            preference.isPersistent = true
        }
        if (preference.isIconSpaceReserved) {
            preference.isIconSpaceReserved = false
        }
        // Returning true accepts every change, so the switch state is kept even when item.action
        // is null.
        preference.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            item.action?.onValueChanged(requireActivity(), newValue)
            true
        }
        return preference
    }

    /**
     * Text items carry no key or stored value; they only react to clicks.
     */
    private fun createTextPreference(item: TextItem): Preference {
        val preference = Preference(requireContext())
        preference.title = item.title
        preference.summary = item.summary
        if (preference.isIconSpaceReserved) {
            preference.isIconSpaceReserved = false
        }
        // The action receives the activity and this preference; returning true marks the click as
        // handled.
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener { _ ->
            item.action?.onPreferenceClick(
                requireActivity(),
                preference
            )
            true
        }
        return preference
    }

    companion object {

        /**
         * Runs once, when the class is first initialized. The numbers given to DebugMenuActions
         * and CommonActions are passed through unchanged.
         */
        init {
            val events = DebugMenu.events
            DebugMenu.addSwitch(events, "Show events toast", key = "PREF_DEBUG_MENU_EVENTS_TOAST", action = DebugMenuActions(0))
            DebugMenu.addText(events, "Show session events", action = DebugMenuActions(1))
            val startup = DebugMenu.startup
            DebugMenu.addSwitch(startup, "Show startup performance toast", key = "PREF_DEBUG_MENU_STARTUP_TOAST", action = DebugMenuActions(9))
            DebugMenu.addSwitch(startup, "Show ads stack initialization toast", key = "PREF_DEBUG_MENU_STARTUP_ADS", action = DebugMenuActions(10))
            // The summary is built only once here, so it shows the count at class initialization.
            // If usageLogger is null, the template renders the text "null".
            val sessionCounter = ApplicationBase.getInstance().usageLogger
            DebugMenu.addText(
                startup,
                "Increment session counter",
                "Current session count: ${sessionCounter?.currentCount()}",
                CommonActions(29)
            )
            val ads = DebugMenu.ads
            DebugMenu.addSwitch(ads, "Show test banner ads", key = "DEBUG_MENU_TEST_BANNER_ADS", action = DebugMenuActions(2))
            DebugMenu.addSwitch(ads, "Show test interstitial ads", key = "DEBUG_MENU_TEST_INTERSTITIAL_ADS", action = DebugMenuActions(3))
            DebugMenu.addSwitch(ads, "Show test rewarded ads", key = "DEBUG_MENU_TEST_REWARDED_ADS", action = DebugMenuActions(4))
            DebugMenu.addSwitch(ads, "Show test native ads", key = "DEBUG_MENU_TEST_NATIVE_ADS", action = DebugMenuActions(5))
            DebugMenu.addSwitch(ads, "Show test AppOpen ads", key = "DEBUG_MENU_TEST_APPOPEN_ADS", action = DebugMenuActions(6))
            DebugMenu.addSwitch(
                ads,
                "Test Cross promo banner",
                "Turn off the internet, otherwise real Ad would replace cross promo",
                "DEBUG_MENU_TEST_LANVITEC_BANNER_ADS",
                DebugMenuActions(7)
            )
            // Added to the root section, so this switch appears directly on the screen with no
            // category.
            DebugMenu.addSwitch(
                DebugMenu.root,
                "Emulate black friday",
                "Pretends that there is an active black friday campaign",
                "DEBUG_MENU_BLACK_FRIDAY_EMULATED",
                DebugMenuActions(8)
            )
            DebugMenu.addText(DebugMenu.locale, "Override locale", action = CommonActions(28))
        }

        @JvmField
        val supportedLocales = arrayOf(
            "none",
            "af",
            "ar",
            "be",
            "bg",
            "ca",
            "cs",
            "da",
            "de",
            "el",
            "es",
            "et",
            "fa",
            "fi",
            "fr",
            "hi",
            "hr",
            "hu",
            "in",
            "it",
            "iw",
            "ja",
            "ko",
            "lt",
            "lv",
            "ms",
            "nb",
            "nl",
            "pl",
            "pt",
            "ro",
            "ru",
            "sk",
            "sl",
            "sr",
            "sv",
            "th",
            "tl",
            "tr",
            "uk",
            "vi",
            "zh_cn",
            "zh_tw",
        )
    }
}
