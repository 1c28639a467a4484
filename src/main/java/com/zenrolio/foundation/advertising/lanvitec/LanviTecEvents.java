/*
 * Builds analytics events for in-house banners and returns each one as a LogListener. Each banner
 * kind has a paired display event and click event. Only the cross-promotion pair carries a
 * parameter, an "app" string holding the promoted app's name, so logged events can be split by
 * app. The other pairs have fixed names and no parameters.
 */
package com.zenrolio.foundation.advertising.lanvitec;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParam;
import unnamed.DimensionUtils;
import unnamed.LogListener;

public class LanviTecEvents {
    /**
     * The Black Friday pair logs under the "Discount" event names, and the subscribe pair logs
     * under the "Subscription" names.
     */
    public static LogListener createBlackFridayBannerClickEvent() {
        return new AnalyticsEvent("DiscountBannerClick");
    }

    public static LogListener createBlackFridayBannerDisplayEvent() {
        return new AnalyticsEvent("DiscountBannerShow");
    }

    public static LogListener createPromoBannerClickEvent(String appName) {
        return new AnalyticsEvent("LanviTecBannerClick", DimensionUtils.createStringParam(AnalyticsParam.Companion, "app", appName, null));
    }

    public static LogListener createPromoBannerDisplayEvent(String appName) {
        return new AnalyticsEvent("LanviTecBannerDisplay", DimensionUtils.createStringParam(AnalyticsParam.Companion, "app", appName, null));
    }

    public static LogListener createRemoveAdsBannerClickEvent() {
        return new AnalyticsEvent("RemoveAdsBannerClick");
    }

    public static LogListener createRemoveAdsBannerDisplayEvent() {
        return new AnalyticsEvent("RemoveAdsBannerDisplay");
    }

    public static LogListener createSubscribeBannerClickEvent() {
        return new AnalyticsEvent("SubscriptionBannerClick");
    }

    public static LogListener createSubscribeBannerDisplayEvent() {
        return new AnalyticsEvent("SubscriptionBannerDisplay");
    }
}
