package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.ScopedSettings;

/**
 * What the billing sync needs to follow subscriptions: its own scope of settings (subscribed, trial
 * and renewal records per SKU) and the analytics logger for the trial, renew and cancel events.
 */
public final class PurchaseLogger {
    public final ScopedSettings preferences;
    public final unnamed.Analytics analytics;

    public PurchaseLogger(ScopedSettings preferences, unnamed.Analytics analytics) {
        this.preferences = preferences;
        this.analytics = analytics;
    }
}
