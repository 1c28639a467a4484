/*
 * Turns one AdRevenueData into an "AdRevenue" event with five parameters: the micros value as a
 * long, then currency, ad type, ad unit and ad source as strings.
 */
package unnamed;

/**
 * Reports the revenue of ad impressions to analytics.
 */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void trackRevenue(AdRevenueData data) {
        AnalyticsEventLogger.logEvent(new AnalyticsEvent("AdRevenue",
                AnalyticsParam.longValue(data.getMicrosValue(), "valueMicros"),
                AnalyticsParam.string("currency", data.getCurrencyCode()),
                AnalyticsParam.string("adType", data.getAdType().value),
                AnalyticsParam.string("adUnitId", data.getAdUnitId()),
                AnalyticsParam.string("adSource", String.valueOf(data.getAdSource()))));
    }
}
