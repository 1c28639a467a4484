/*
 * Static factories for the named analytics events sent when each in-house banner is displayed or
 * clicked. Each call builds a new NamedEvent. Only the two promo-banner events carry a parameter,
 * named app, holding the string passed in; the others have an empty parameter array.
 */
package com.zenrolio.foundation.advertising.inhouse;

import o2.Event;
import o2.EventParameter;
import o2.NamedEvent;

public class InHouseEvents {

    public static Event createBlackFridayBannerClickEvent() {
        return new NamedEvent("DiscountBannerClick", new EventParameter[0]);
    }

    public static Event createBlackFridayBannerDisplayEvent() {
        return new NamedEvent("DiscountBannerShow", new EventParameter[0]);
    }

    public static Event createPromoBannerClickEvent(String app) {
        // Passes the single parameter directly, while the display factory wraps it in an explicit
        // array; both give one app parameter.
        return new NamedEvent("LanviTecBannerClick", new EventParameter("app", app));
    }

    public static Event createPromoBannerDisplayEvent(String app) {
        return new NamedEvent("LanviTecBannerDisplay", new EventParameter[]{new EventParameter("app", app)});
    }

    public static Event createRemoveAdsBannerClickEvent() {
        return new NamedEvent("RemoveAdsBannerClick", new EventParameter[0]);
    }

    public static Event createRemoveAdsBannerDisplayEvent() {
        return new NamedEvent("RemoveAdsBannerDisplay", new EventParameter[0]);
    }

    public static Event createSubscribeBannerClickEvent() {
        return new NamedEvent("SubscriptionBannerClick", new EventParameter[0]);
    }

    public static Event createSubscribeBannerDisplayEvent() {
        return new NamedEvent("SubscriptionBannerDisplay", new EventParameter[0]);
    }
}
