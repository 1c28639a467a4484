/*
 * Builds a debug settings screen from menu entries registered in BannerSettings. The static
 * initializer runs once when the class loads and adds switch and action entries to several
 * categories, so they exist before any instance builds its screen. onCreatePreferences walks
 * BannerSettings.categories, turning each TextMenuItem into a plain Preference and each
 * SwitchMenuItem into a switch preference, grouped under one header per non-root category. The
 * public static onSwitchPreferenceChanged and onTextPreferenceClicked entry points pass an item's
 * event to that item's own listener together with the host activity.
 */
package com.zenrolio.foundation.android.debug;

import app.dispatch.TaskDispatcher;

import app.callbacks.ActionCallback;

import app.listeners.TextPreferenceListener;

import events.BannerSettings;
import events.FragmentValueListener;
import events.MenuCategory;
import events.MenuItem;
import events.PreferenceClickListener;
import events.SwitchMenuItem;
import events.TextMenuItem;

import app.session.SessionCounter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.zenrolio.foundation.android.FoundationApp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import runtime.DefaultConstructorMarker;
import runtime.Preconditions;

@Keep
public final class DebugMenuFragment extends PreferenceFragmentCompat {
    /**
     * Filled in the static initializer with 43 entries, the first being "none" and the rest locale
     * codes, two of them with an underscore region suffix (zh_cn, zh_tw).
     */
    public static final String[] supportedLocales;
    /**
     * Single shared instance; the Companion class has no members.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Gives the item's changeListener the new value along with the host activity; requireActivity
     * throws if the fragment is not attached. It returns true in every case, including when the
     * item has no listener.
     */
    private static final boolean handleSwitchPreferenceChange(final SwitchMenuItem switchMenuItem, final DebugMenuFragment debugMenuFragment, final Preference preference, final Object value) {
        final FragmentValueListener fragmentValueListener = switchMenuItem.changeListener;
        if (fragmentValueListener != null) {
            final FragmentActivity requireActivity = debugMenuFragment.requireActivity();
            fragmentValueListener.onValueChanged(requireActivity, value);
        }
        return true;
    }

    /**
     * Same pattern as the switch handler, but calls the item's clickListener with the activity and
     * the first preference argument. It returns true whether or not a listener is set.
     */
    private static final boolean handleTextPreferenceClick(final TextMenuItem textMenuItem, final DebugMenuFragment debugMenuFragment, final Preference preference, final Preference preference2) {
        final PreferenceClickListener preferenceClickListener = textMenuItem.clickListener;
        if (preferenceClickListener != null) {
            final FragmentActivity requireActivity = debugMenuFragment.requireActivity();
            preferenceClickListener.onPreferenceClicked(requireActivity, preference);
        }
        return true;
    }

    /**
     * Delegates unchanged to handleSwitchPreferenceChange, taking the value as Serializable.
     */
    public static boolean onSwitchPreferenceChanged(SwitchMenuItem switchMenuItem, DebugMenuFragment debugMenuFragment, Preference preference, Serializable value) {
        return handleSwitchPreferenceChange(switchMenuItem, debugMenuFragment, preference, value);
    }

    /**
     * Delegates unchanged to handleTextPreferenceClick.
     */
    public static boolean onTextPreferenceClicked(TextMenuItem textMenuItem, DebugMenuFragment debugMenuFragment, Preference preference, Preference clicked) {
        return handleTextPreferenceClick(textMenuItem, debugMenuFragment, preference, clicked);
    }

    static {
        // The four categories are filled in a fixed order: events, startup, ads, then locale.
        final MenuCategory menuCategory = BannerSettings.eventsCategory;
        BannerSettings.addSwitch$default(menuCategory, "Show events toast", "PREF_DEBUG_MENU_EVENTS_TOAST", new ActionCallback(3), 4);
        BannerSettings.addAction$default(menuCategory, "Show session events", new ActionCallback(4), 4);
        final MenuCategory menuCategory2 = BannerSettings.startupCategory;
        BannerSettings.addSwitch$default(menuCategory2, "Show startup performance toast", "PREF_DEBUG_MENU_STARTUP_TOAST", new ActionCallback(11), 4);
        BannerSettings.addSwitch$default(menuCategory2, "Show ads stack initialization toast", "PREF_DEBUG_MENU_STARTUP_ADS", new ActionCallback(12), 4);
        // The session count is read once, at class load, so the summary keeps that value; when
        // sessionCounter is null, string concatenation makes it read "Current session count:
        // null".
        final SessionCounter sessionCounter = FoundationApp.getInstance().sessionCounter;
        BannerSettings.addActionWithSummary(menuCategory2, "Increment session counter", "Current session count: " + ((sessionCounter != null) ? Integer.valueOf(sessionCounter.count()) : null), new ActionCallback(13));
        final MenuCategory menuCategory3 = BannerSettings.adsCategory;
        BannerSettings.addSwitch$default(menuCategory3, "Show test banner ads", "DEBUG_MENU_TEST_BANNER_ADS", new ActionCallback(5), 4);
        BannerSettings.addSwitch$default(menuCategory3, "Show test interstitial ads", "DEBUG_MENU_TEST_INTERSTITIAL_ADS", new ActionCallback(6), 4);
        BannerSettings.addSwitch$default(menuCategory3, "Show test rewarded ads", "DEBUG_MENU_TEST_REWARDED_ADS", new ActionCallback(7), 4);
        BannerSettings.addSwitch$default(menuCategory3, "Show test native ads", "DEBUG_MENU_TEST_NATIVE_ADS", new ActionCallback(8), 4);
        BannerSettings.addSwitch$default(menuCategory3, "Show test AppOpen ads", "DEBUG_MENU_TEST_APPOPEN_ADS", new ActionCallback(9), 4);
        BannerSettings.addSwitchWithSummary(menuCategory3, "Test Cross promo banner", "Turn off the internet, otherwise real Ad would replace cross promo", "DEBUG_MENU_TEST_LANVITEC_BANNER_ADS", new ActionCallback(10));
        BannerSettings.addAction$default(BannerSettings.localeCategory, "Override locale", new ActionCallback(2), 4);
        // Assigned last, after all entries are registered.
        supportedLocales = new String[]{"none", "af", "ar", "be", "bg", "ca", "cs", "da", "de", "el", "es", "et", "fa", "fi", "fr", "hi", "hr", "hu", "in", "it", "iw", "ja", "ko", "lt", "lv", "ms", "nb", "nl", "pl", "pt", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk", "vi", "zh_cn", "zh_tw"};
    }

    /**
     * Builds one switch preference per SwitchMenuItem, taking title, summary and key from the
     * item, then attaching a TaskDispatcher that holds the item and this fragment.
     */
    private final Preference createSwitchPreference(final SwitchMenuItem switchMenuItem) {
        final SwitchPreferenceCompat switchPreferenceCompat = new SwitchPreferenceCompat(requireContext());
        switchPreferenceCompat.w(switchMenuItem.title);
        switchPreferenceCompat.v(switchMenuItem.summary);
        // The key goes both into the preference and into a local copy that the check below tests.
        String key = switchPreferenceCompat.l = switchMenuItem.key;
        // Key validation as done when a key is set on a preference that requires one
        if (switchPreferenceCompat.r && TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(switchPreferenceCompat.l)) {
                throw new IllegalStateException("Preference does not have a key assigned.");
            }
            switchPreferenceCompat.r = true;
        }
        // Each preference built in this class, and each category, runs this same flag test before
        // anything else is attached.
        if (switchPreferenceCompat.C) {
            switchPreferenceCompat.C = false;
            switchPreferenceCompat.h();
        }
        // The switch gets its TaskDispatcher in field e, while the text preference below gets its
        // listener in field f.
        switchPreferenceCompat.e = new TaskDispatcher(5, switchMenuItem, this);
        return switchPreferenceCompat;
    }

    /**
     * Builds a keyless plain preference for a TextMenuItem; unlike switches, no key check is done.
     */
    private final Preference createTextPreference(final TextMenuItem textMenuItem) {
        final Preference androidPreference = new Preference(requireContext());
        androidPreference.w(textMenuItem.title);
        androidPreference.v(textMenuItem.summary);
        if (androidPreference.C) {
            androidPreference.C = false;
            androidPreference.h();
        }
        // The listener captures the item, this fragment and the new preference.
        androidPreference.f = new TextPreferenceListener(textMenuItem, DebugMenuFragment.this, androidPreference, 1);
        return androidPreference;
    }

    @Override
    public void onCreatePreferences(final Bundle bundle, final String s) {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final Context requireContext = this.requireContext();
        // A fresh screen is built on each call and bound to this fragment's PreferenceManager
        // before any child is added.
        final PreferenceScreen preferenceScreen = new PreferenceScreen(requireContext, null);
        preferenceScreen.k(preferenceManager);
        for (final Map.Entry<MenuCategory, List<MenuItem>> entry : BannerSettings.categories.entrySet()) {
            final MenuCategory menuCategory = entry.getKey();
            final List<MenuItem> list = entry.getValue();
            PreferenceGroup preferenceGroup;
            // Items of the root category go straight onto the screen with no header, while every
            // other category gets its own header group.
            if (Preconditions.areEqual(menuCategory, BannerSettings.rootCategory)) {
                preferenceGroup = preferenceScreen;
            } else {
                preferenceGroup = new PreferenceCategory(this.requireContext());
                preferenceGroup.w(menuCategory.title);
                preferenceGroup.v(menuCategory.summary);
                if (preferenceGroup.C) {
                    preferenceGroup.C = false;
                    preferenceGroup.h();
                }
                if (menuCategory.collapsed) {
                    preferenceGroup.C(0);
                }
                // The category joins the screen before its items are added, so each child is added
                // to a group that is already in the screen's hierarchy.
                preferenceScreen.z(preferenceGroup);
            }
            for (final MenuItem menuItem : list) {
                Preference preference;
                if (menuItem instanceof TextMenuItem) {
                    preference = this.createTextPreference((TextMenuItem) menuItem);
                } else {
                    // Only the two item kinds are handled; any other MenuItem subtype throws and
                    // stops the screen from being built.
                    if (!(menuItem instanceof SwitchMenuItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    preference = this.createSwitchPreference((SwitchMenuItem) menuItem);
                }
                preferenceGroup.z(preference);
            }
        }
        // The screen is installed only after all categories and items are in place.
        this.setPreferenceScreen(preferenceScreen);
    }

    /**
     * Holds no state; the constructor ignores its marker argument.
     */
    public static final class Companion {
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
