/*
 * Builds analytics events for in-house banner and interstitial ads. Each factory method returns an
 * e_2 whose first argument is the ad type's event category, followed by a "Status" entry.
 * Displayed and clicked events also carry the app id and the show counter, and installed events
 * carry only the app id.
 */
package com.zenrolio.foundation.advertising.inhouse;

import c.b.c.a.e_2;
import c.b.c.a.p;

public class InHouseAnalyticsEvent
{
    public enum AdType
    {
        /**
         * Each constant holds the category string that becomes the first e_2 argument of every
         * event built for that type.
         */
        BANNER("InHouseAds"), INTERSTITIAL("InHouseInterstitialAds");

        private final String eventCategory;

        AdType(String eventCategory)
        {
            this.eventCategory = eventCategory;
        }
    }

    public static e_2 createNoFillEvent(InHouseAnalyticsEvent.AdType adType)
    {
        // A no-fill event has no app to name, so it carries only the status and no app id or
        // counter.
        return new e_2(adType.eventCategory, p.g("Status", "NoFill"));
    }

    public static e_2 createDisplayedEvent(InHouseAnalyticsEvent.AdType adType, String appId, long showCounter)
    {
        return new e_2(adType.eventCategory, p.g("Status", "Displayed"), p.g("App id", appId), p.f("ShowCounter", showCounter));
    }

    public static e_2 createClickedEvent(InHouseAnalyticsEvent.AdType adType, String appId, long showCounter)
    {
        return new e_2(adType.eventCategory, p.g("Status", "Clicked"), p.g("App id", appId), p.f("ShowCounter", showCounter));
    }

    public static e_2 createInstalledEvent(InHouseAnalyticsEvent.AdType adType, String appId)
    {
        return new e_2(adType.eventCategory, p.g("Status", "Installed"), p.g("App id", appId));
    }
}
