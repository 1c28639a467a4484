/*
 * Maps each Subscription class to a fixed length in milliseconds: 7, 28, 84, 168 and 336 days for
 * Weekly, Monthly, Trimonthly, Semiannual and Annual. A null argument fails Guava's null check,
 * and any other class throws NoWhenBranchMatchedException.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import kotlin.NoWhenBranchMatchedException;

import com.google.common.base.Preconditions;

public abstract class SubscriptionPeriods {
    // A month is counted as 28 days.
    public static final long getDurationMillis(Product.Subscription subscription) {
        Preconditions.checkNotNull(subscription, "<this>");
        if (subscription instanceof Product.Subscription.Weekly) {
            return 604800000L;
        }
        if (subscription instanceof Product.Subscription.Monthly) {
            return 2419200000L;
        }
        if (subscription instanceof Product.Subscription.Trimonthly) {
            return 7257600000L;
        }
        if (subscription instanceof Product.Subscription.Semiannual) {
            // Six months: 6 × 2419200000 = 14515200000 ms.
            return ((long) 6) * 2419200000L;
        }
        if (subscription instanceof Product.Subscription.Annual) {
            return 29030400000L;
        }
        throw new NoWhenBranchMatchedException();
    }
}
