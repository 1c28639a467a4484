/*
 * Logs subscription milestones to an analytics tracker and records in a settings store, keyed by
 * product id, which ones were already reported. trackSubscription does nothing unless a
 * "subscribed" entry exists for the product. It then reports a one-time trial completion once more
 * than seven days have passed, and a renewal event whenever the number of whole billing periods
 * since purchase differs from the last stored count. Only monthly and yearly products produce
 * renewal events.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import analytics.EventParameter;
import analytics.RedistributionEvent;
import analytics.UsageTracker;

import settings.SettingsStore;

import tasks.TaskNames;

public final class SubscriptionTracker {
    public final UsageTracker analytics;
    public final SettingsStore settings;

    public SubscriptionTracker(SettingsStore settingsStore, UsageTracker usageTracker) {
        this.settings = settingsStore;
        this.analytics = usageTracker;
    }

    /**
     * purchaseTime must be in epoch milliseconds, because it is subtracted from
     * System.currentTimeMillis.
     */
    public void trackSubscription(Product.Subscription product, long purchaseTime) {
        if (!this.settings.contains("subscribed" + product.productId)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - purchaseTime;
        // trial ends after 7 days
        if (!this.settings.getBoolean("trial_complete" + product.productId, false) && elapsed > 604800000) {
            UsageTracker usageTracker = this.analytics;
            RedistributionEvent redistributionEvent = new RedistributionEvent("TrialComplete", new EventParameter("product", product.productId));
            usageTracker.logEvent(redistributionEvent);
            this.settings.putBoolean("trial_complete" + product.productId, true);
        }
        // Stays -1 for any other period, which skips renewal reporting below.
        long renewalPeriod = -1;
        Product.Subscription.Period period = product.period;
        if (period == Product.Subscription.Period.MONTHLY) {
            // 30 days
            renewalPeriod = 2592000000L;
        } else {
            if (period == Product.Subscription.Period.YEARLY) {
                // 365 days
                renewalPeriod = 31536000000L;
            }
        }
        if (renewalPeriod > 0) {
            // Integer division counts whole periods. A monthly product bought 65 days ago gives
            // 65/30 = 2 and logs SubscriptionRenew formatted with 2 unless 2 is already stored; at
            // 29 days it gives 0 and logs nothing.
            long renewCount = elapsed / renewalPeriod;
            if (renewCount <= 0 || renewCount == this.settings.getLong("renew_reported" + product.productId)) {
                return;
            }
            UsageTracker usageTracker2 = this.analytics;
            RedistributionEvent redistributionEvent2 = new RedistributionEvent(TaskNames.format("SubscriptionRenew", renewCount), new EventParameter("product", product.productId));
            usageTracker2.logEvent(redistributionEvent2);
            // Stores the count just reported so that later calls with the same count return early;
            // putLong takes the value before the key.
            this.settings.putLong(renewCount, "renew_reported" + product.productId);
        }
    }
}
