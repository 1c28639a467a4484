/*
 * Converts a subscription subtype to a fixed length in milliseconds, counting each month as four
 * weeks, so a year comes to 48 weeks; one week is 7 × 24 × 3600 × 1000 = 604800000.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.Errors;

public abstract class SubscriptionDuration {
    public static final long toMillis(Product.Subscription $this$toMillis) {
        if ($this$toMillis instanceof Product.Subscription.Annual) {
            // 48 weeks
            return 29030400000L;
        }
        if ($this$toMillis instanceof Product.Subscription.Semiannual) {
            // 24 weeks
            return 14515200000L;
        }
        if ($this$toMillis instanceof Product.Subscription.Trimonthly) {
            // 12 weeks
            return 7257600000L;
        }
        if ($this$toMillis instanceof Product.Subscription.Monthly) {
            // 4 weeks
            return 2419200000L;
        }
        if ($this$toMillis instanceof Product.Subscription.Weekly) {
            // 1 week
            return 604800000L;
        }
        // Null or any other subtype ends here, and 0 is returned only if Errors.fail returns.
        Errors.fail();
        return 0L;
    }
}
