/*
 * Persists in-house banner state through PrefixedSettings, so every key sits under the "in-house"
 * prefix. It stores one shown flag per banner kind, one promoted flag per LanviTecBannerApp keyed
 * by the app id, and a priority group counter. The counter cycles through 0 to 3 and is mapped to
 * LanviTecAppPriority. Every boolean reads false when it is absent. The no-argument constructor
 * backs the store with LocalStorage, and the other constructor accepts any SettingsStore.
 */
package com.zenrolio.foundation.advertising.lanvitec;

import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;

import unnamed.LocalStorage;
import unnamed.PrefixedSettings;
import unnamed.Settings;
import unnamed.SettingsStore;

public class LanviTecSettings {
    public static final String SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN = "blackfriday_banner_was_shown";
    public static final String SETTINGS_PREFIX = "in-house";
    public static final String SETTINGS_SUBSCRIBE_BANNER_WAS_SHOWN = "subscribe_banner_was_shown";
    public static final String SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_";
    public static final String SETTING_CROSS_PROMO_BANNER_WAS_SHOWN = "cross_promo_banner_was_shown";
    public static final String SETTING_CROSS_PROMO_PRIORITY_GROUP = "inhouse_priority_group";
    private final Settings settings;

    public LanviTecSettings() {
        this(new LocalStorage());
    }

    public void clearAllAppWasPromoted() {
        // Removes the key for each LanviTecBannerApp value, so getAppWasPromoted returns false
        // again for all of them.
        for (LanviTecBannerApp lanviTecBannerApp : LanviTecBannerApp.values()) {
            this.settings.remove(SETTING_APP_WAS_PROMOTED_PREFIX.concat(lanviTecBannerApp.zenrolioApp.id));
        }
    }

    public boolean getAppWasPromoted(LanviTecBannerApp lanviTecBannerApp) {
        return this.settings.getBoolean(SETTING_APP_WAS_PROMOTED_PREFIX.concat(lanviTecBannerApp.zenrolioApp.id), false);
    }

    public boolean getBlackFridayBannerWasShown() {
        return this.settings.getBoolean(SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN, false);
    }

    public LanviTecAppPriority getLanviTecBannerPriorityGroup() {
        // Maps the stored group (0 when unset) as follows: 1 gives Medium, 3 gives Low, and 0, 2
        // or any other value gives High. For example, l = 2 skips both inner returns and falls
        // through to High.
        int l = this.settings.getInt(0, SETTING_CROSS_PROMO_PRIORITY_GROUP);
        if (l != 0) {
            if (l == 1) {
                return LanviTecAppPriority.Medium;
            }
            if (l != 2) {
                return l != 3 ? LanviTecAppPriority.High : LanviTecAppPriority.Low;
            }
        }
        return LanviTecAppPriority.High;
    }

    public boolean getLanviTecBannerWasShown() {
        // This literal is the same key as SETTING_CROSS_PROMO_BANNER_WAS_SHOWN.
        return this.settings.getBoolean("cross_promo_banner_was_shown", false);
    }

    public boolean getSubscribeBannerWasShown() {
        return this.settings.getBoolean("subscribe_banner_was_shown", false);
    }

    /**
     * Only ever sets true; clearAllAppWasPromoted is the way to reset these flags.
     */
    public void setAppWasPromoted(LanviTecBannerApp lanviTecBannerApp) {
        this.settings.setBoolean(SETTING_APP_WAS_PROMOTED_PREFIX.concat(lanviTecBannerApp.zenrolioApp.id), true);
    }

    public void setBlackFridayBannerWasShown(boolean z) {
        this.settings.setBoolean(SETTINGS_BLACKFRIDAY_BANNER_WAS_SHOWN, z);
    }

    public void setLanviTecBannerWasShown(boolean z) {
        this.settings.setBoolean("cross_promo_banner_was_shown", z);
    }

    public void setSubscribeBannerWasShown(boolean z) {
        this.settings.setBoolean("subscribe_banner_was_shown", z);
    }

    public void updatePriorityGroup() {
        // Advances the group modulo 4, so 3 becomes (3 + 1) % 4 = 0. Read through the mapping
        // above, successive calls give High, Medium, High, Low and then repeat.
        this.settings.setInt((this.settings.getInt(0, SETTING_CROSS_PROMO_PRIORITY_GROUP) + 1) % 4, SETTING_CROSS_PROMO_PRIORITY_GROUP);
    }

    public LanviTecSettings(SettingsStore baseSettings) {
        // Wraps the given store so that every key this class uses carries the "in-house" prefix.
        this.settings = new PrefixedSettings(baseSettings, SETTINGS_PREFIX);
    }
}
