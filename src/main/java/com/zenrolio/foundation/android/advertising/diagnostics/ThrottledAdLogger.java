/*
 * Wraps another ad logger and forwards a message only when at least minIntervalSeconds have passed
 * since the last forwarded one. Anything sooner is dropped with a warning and never queued.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import ad.logging.IAdLogger;
import app.log.LoggerFacade;
import app.log.LoggerFactory;
import time.TimeProvider;

/**
 * Restricts the rate of logging to the specified time interval. Discards messages if required.
 */
public final class ThrottledAdLogger implements IAdLogger {
    public final IAdLogger delegate;
    public final int minIntervalSeconds;
    public long lastLogTime;
    public static LoggerFacade LOG = LoggerFactory.createLogger("ThrottledAdLogger");

    public ThrottledAdLogger(IAdLogger delegate, int minIntervalSeconds) {
        this.delegate = delegate;
        this.minIntervalSeconds = minIntervalSeconds;
    }

    @Override
    public final void log(String providerName, AdLogCategory category, String message, int ttl) {
        long time = TimeProvider.now();
        // The interval is scaled by 1000 against TimeProvider.now(). With a 5-second interval and
        // a last log at 10000, a message at 14000 is discarded and one at 15000 passes.
        if (time - lastLogTime < minIntervalSeconds * 1000) {
            LOG.warnWithTwoArgs("Discarding ad log message: %s: %s: %s", category, providerName, message);
            return;
        }
        delegate.log(providerName, category, message, ttl);
        // Set only after the delegate returns, so a delegate that throws does not start a new
        // interval.
        lastLogTime = time;
    }
}
