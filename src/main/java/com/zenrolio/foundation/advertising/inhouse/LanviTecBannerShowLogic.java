/*
 * Picks the next in-house banner by trying BlackFriday, Subscribe, a promoted app and Purchase in
 * that order, and falls back to Nothing. The was-shown flags, per-app promoted marks and priority
 * group live in InHouseSettings, so successive calls rotate through the banners: each step that
 * fires sets its flag, and clearSettings resets the flags when a round ends. The
 * InHouseConfiguration getters decide which banners are possible at all. App candidates are
 * filtered by exclusion, install state, localization and package name.
 */
package com.zenrolio.foundation.advertising.inhouse;

import B5.RandomHelpers;

import F5.Sequences;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import b.EnumEntriesKt;

import d3.ContextHelpers;

import j5.IterableSequence;

import java.util.ArrayList;
import java.util.List;

import l3.LocalizationUtils;

import p5.EnumEntries;

import w5.DefaultConstructorMarker;
import w5.Intrinsics;

import z2.BlackFridayBannerConfiguration;
import z2.InHouseConfiguration;

public class LanviTecBannerShowLogic {
    private final Context context;
    private final InHouseConfiguration inHouseConfiguration;

    /**
     * All rotation state is read from and written to this object, so whether rounds carry over
     * between instances depends on what InHouseSettings stores.
     */
    private final InHouseSettings settings;

    public LanviTecBannerShowLogic(Context context, InHouseConfiguration inHouseConfiguration) {
        this(context, inHouseConfiguration, (InHouseSettings) null, 4, (DefaultConstructorMarker) null);
    }

    public LanviTecBannerShowLogic(Context context, InHouseConfiguration inHouseConfiguration, InHouseSettings settings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inHouseConfiguration, "inHouseConfiguration");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.context = context;
        this.inHouseConfiguration = inHouseConfiguration;
        this.settings = settings;
    }

    /**
     * When bit 4 of mask is set, the settings argument is replaced with a new InHouseSettings; the
     * two-argument constructor passes mask 4.
     */
    public LanviTecBannerShowLogic(Context context, InHouseConfiguration inHouseConfiguration, InHouseSettings inHouseSettings, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, inHouseConfiguration, (mask & 4) != 0 ? new InHouseSettings() : inHouseSettings);
    }

    private final BannerToShow selectBannerToShowInternal() {
        // BlackFriday wins whenever its configuration has a value and its flag is clear; setting
        // the flag keeps it from repeating until clearSettings runs.
        if (shouldShowBlackFridayBanner() && !blackFridayWasShown()) {
            settings.setBlackFridayBannerWasShown(true);
            return BannerToShow.BlackFriday.INSTANCE;
        }

        // Subscribe needs a configuration, a clear subscribe flag (checked in
        // shouldShowSubscribeBanner) and a clear BlackFriday flag.
        if (shouldShowSubscribeBanner() && !blackFridayWasShown()) {
            settings.setSubscribeBannerWasShown(true);
            return BannerToShow.Subscribe.INSTANCE;
        }

        // The promo step runs at most once per round; once its flag is set, later calls skip
        // straight to the Purchase check.
        if (!settings.getLanviTecBannerWasShown()) {
            String thisAppPackageName = getThisAppPackageName();
            EnumEntries entries = EntriesMappings.entries$0;
            Intrinsics.checkNotNullParameter(entries, "<this>");
            IterableSequence iterableSequence = new IterableSequence(entries);
            // Candidates: not excluded, not yet promoted, not installed, localized and not this app
            List availableApps = Sequences.toList(Sequences.filter(Sequences.filter(Sequences.filter(Sequences.filter(Sequences.filter(iterableSequence,
                    app -> selectBannerToShowInternal$lambda$0(this, (LanviTecBannerApp) app)),
                    app -> selectBannerToShowInternal$lambda$1(this, (LanviTecBannerApp) app)),
                    app -> selectBannerToShowInternal$lambda$2(this, (LanviTecBannerApp) app)),
                    app -> selectBannerToShowInternal$lambda$3(this, (LanviTecBannerApp) app)),
                    app -> selectBannerToShowInternal$lambda$4(thisAppPackageName, (LanviTecBannerApp) app)));

            // Only candidates in the current priority group are kept. For example, with group
            // Medium, a High app that passed every filter is ignored this time.
            InHouseAppPriority priority = this.settings.getInHouseBannerPriorityGroup();
            Intrinsics.checkNotNullExpressionValue(priority, "getInHouseBannerPriorityGroup(...)");

            ArrayList appsList = new ArrayList();
            for (Object element : availableApps) {
                if (((LanviTecBannerApp) element).priority == priority) {
                    appsList.add(element);
                }
            }

            Intrinsics.checkNotNullParameter(RandomHelpers.INSTANCE, "random");
            // Uniform random pick: for three apps, nextInt(3) gives an index from 0 to 2; an empty
            // list yields null and takes the else branch below.
            Object appToPromote = appsList.isEmpty() ? null : appsList.get(RandomHelpers.defaultRandom.nextInt(appsList.size()));
            LanviTecBannerApp appToPromote1 = (LanviTecBannerApp) appToPromote;

            if (appToPromote1 != null) {
                settings.setLanviTecBannerWasShown(true);
                // When this was the only candidate, all promoted marks are cleared and the group
                // is updated instead of marking the app.
                if (appsList.size() == 1) {
                    settings.clearAllAppWasPromoted();
                    settings.updatePriorityGroup();
                } else {
                    // The mark makes the second filter drop this app next time, so it is not
                    // repeated until the marks are cleared.
                    settings.setAppWasPromoted(appToPromote1);
                }
                // Without an upgrade banner there is no Purchase step to end the round, so the
                // flags are reset here and the next call starts again from BlackFriday.
                if (!shouldShowUpgradeBanner()) {
                    clearSettings();
                }
                return new BannerToShow.Promote(appToPromote1);
            } else {

                // With no candidate, the marks are cleared and the group is updated, but the new
                // group is not tried in this call; control falls through to the Purchase check.
                settings.clearAllAppWasPromoted();
                settings.updatePriorityGroup();
            }
        }

        // Both outcomes end the round by clearing the flags; Purchase is also blocked while the
        // BlackFriday flag is set.
        if (shouldShowUpgradeBanner() && !blackFridayWasShown()) {
            clearSettings();
            return BannerToShow.Purchase.INSTANCE;
        } else {
            clearSettings();
            return BannerToShow.Nothing.INSTANCE;
        }
    }

    private static final boolean selectBannerToShowInternal$lambda$0(LanviTecBannerShowLogic lanviTecBannerShowLogic, LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return !lanviTecBannerShowLogic.isAppExcluded(app);
    }

    public static final class EntriesMappings {
        /**
         * The candidate pool: every LanviTecBannerApp value.
         */
        public static final EnumEntries entries$0 = EnumEntriesKt.enumEntries(LanviTecBannerApp.values());
    }

    private static final boolean selectBannerToShowInternal$lambda$1(LanviTecBannerShowLogic lanviTecBannerShowLogic, LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return !lanviTecBannerShowLogic.settings.getAppWasPromoted(app);
    }

    private static final boolean selectBannerToShowInternal$lambda$2(LanviTecBannerShowLogic lanviTecBannerShowLogic, LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return !lanviTecBannerShowLogic.isApplicationInstalled(app);
    }

    private static final boolean selectBannerToShowInternal$lambda$3(LanviTecBannerShowLogic lanviTecBannerShowLogic, LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return lanviTecBannerShowLogic.isLocalized(app);
    }

    private static final boolean selectBannerToShowInternal$lambda$4(String str, LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return !Intrinsics.areEqual(app.zenrolioApp.packageName, str);
    }

    /**
     * True only when the configuration exists and its getValue is non-null; the caller checks the
     * shown flag separately.
     */
    private final boolean shouldShowBlackFridayBanner() {
        BlackFridayBannerConfiguration blackFridayBannerConfiguration = inHouseConfiguration.getBlackFridayBannerConfiguration();
        return (blackFridayBannerConfiguration != null ? blackFridayBannerConfiguration.getValue() : null) != null;
    }

    private final boolean shouldShowSubscribeBanner() {
        return inHouseConfiguration.getSubscriptionBannerConfiguration() != null && !settings.getSubscribeBannerWasShown();
    }

    private final boolean shouldShowUpgradeBanner() {
        return inHouseConfiguration.getUpgradeBannerConfiguration() != null;
    }

    /**
     * Resets the three was-shown flags only; per-app promoted marks and the priority group are
     * left untouched.
     */
    private void clearSettings() {
        settings.setSubscribeBannerWasShown(false);
        settings.setLanviTecBannerWasShown(false);
        settings.setBlackFridayBannerWasShown(false);
    }

    public String getThisAppPackageName() {
        String packageName = ContextHelpers.getApplicationInfo(context).packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return packageName;
    }

    public boolean isAppExcluded(LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return InHouseAdProvider.isAppExcluded(app);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package; the catch leaves
     * applicationInfo null, which reports the app as not installed.
     */
    public boolean isApplicationInstalled(LanviTecBannerApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Context context = this.context;
        String packageName = app.zenrolioApp.packageName;
        ApplicationInfo applicationInfo = null;
        boolean installed = true;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        if (applicationInfo == null) {
            installed = false;
        }
        return installed;
    }

    /**
     * Both the title and the description resource must count as localized; the description is
     * checked only if the title passes.
     */
    public boolean isLocalized(LanviTecBannerApp lanviTecBannerApp) {
        Intrinsics.checkNotNullParameter(lanviTecBannerApp, "app");
        boolean isLocalizedResource = LocalizationUtils.isLocalizedResource(context, lanviTecBannerApp.titleResId);
        boolean isLocalized = false;
        if (isLocalizedResource) {
            if (LocalizationUtils.isLocalizedResource(context, lanviTecBannerApp.descriptionResId)) {
                isLocalized = true;
            }
        }
        return isLocalized;
    }

    private final boolean blackFridayWasShown() {
        return settings.getBlackFridayBannerWasShown();
    }

    /**
     * A Nothing result has already cleared the flags, so one retry starts a fresh round. For
     * example, with BlackFriday configured, its flag set and no app candidate, the first pass
     * returns Nothing after clearing, and the retry returns BlackFriday.
     */
    public final BannerToShow selectBannerToShow() {
        BannerToShow bannerToShow = selectBannerToShowInternal();
        if (bannerToShow instanceof BannerToShow.Nothing) {
            bannerToShow = selectBannerToShowInternal();
        }
        return bannerToShow;
    }
}
