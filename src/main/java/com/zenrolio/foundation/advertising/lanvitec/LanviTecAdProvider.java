package com.zenrolio.foundation.advertising.lanvitec;

import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp;

import java.util.EnumSet;
import java.util.Set;

/**
 * Holds the apps the in-house banner must never promote (set by the application at start-up);
 * LanviTecBannerShowLogic reads it when it picks the app to promote.
 */
public final class LanviTecAdProvider {

    private static final Set<LanviTecBannerApp> excludedApps = EnumSet.noneOf(LanviTecBannerApp.class);

    private LanviTecAdProvider() {
    }

    public static synchronized void excludeApp(LanviTecBannerApp app) {
        excludedApps.add(app);
    }

    public static synchronized boolean isAppExcluded(LanviTecBannerApp app) {
        return excludedApps.contains(app);
    }
}
