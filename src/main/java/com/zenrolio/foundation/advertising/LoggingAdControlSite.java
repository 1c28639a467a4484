/*
 * Records an adSystemState entry with the usage tracker before and after each pause, resume and
 * destroy, and once at construction. The actual work is left to AdControlSite.
 */
package com.zenrolio.foundation.advertising;

import platform.PlatformSpecifics;

public class LoggingAdControlSite extends AdControlSite {
    public LoggingAdControlSite() {
        setAdSystemState("initializing");
    }

    private static void setAdSystemState(String str) {
        // The tracker is looked up from the platform singleton on every call.
        PlatformSpecifics.getInstance().getUsageTracker().record(String.format("adSystemState: %s", new Object[]{str}));
    }

    @Override // com.zenrolio.foundation.advertising.AdControlSite
    public void destroyAds() {
        setAdSystemState("destroying");
        // If the super call throws, the "after" state is never recorded, so the last entry shows
        // the operation in progress.
        super.destroyAds();
        setAdSystemState("destroyed");
    }

    @Override // com.zenrolio.foundation.advertising.AdControlSite
    public void pauseAds() {
        setAdSystemState("pausing");
        super.pauseAds();
        setAdSystemState("paused");
    }

    @Override // com.zenrolio.foundation.advertising.AdControlSite
    public void resumeAds() {
        setAdSystemState("resuming");
        super.resumeAds();
        setAdSystemState("resumed");
    }
}
