/*
 * Decides whether an intent may be launched, and records each launch it blocks. isAllowed runs a
 * fixed chain. Null intents are refused. The isDisabled switch, the "allow_start_activity" boolean
 * extra and a grace window after lastUserInteractionTime each allow directly. Only then are the
 * filters asked in insertion order, and the first true answer wins. A blocked intent is logged and
 * sent to the platform error reporter when the logger is enabled, and in debug mode it is also
 * posted to the main looper.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import app.log.Logger;
import app.log.LoggerFacade;
import app.log.LoggerFactory;
import app.log.ThrowableUtils;
import com.zenrolio.foundation.advertising.admob.AdMobIntentFilter;
import config.DebugMode;
import platform.PlatformSpecifics;
import text.StringUtils;

/**
 * Detects activity launches which were not requested by the user and blocks
 * them unless a filter allows them.
 */
public final class UnwantedStartActivityDetector {
    /**
     * Asked in list order by isAllowed; addFilter appends, so filters added later are asked last.
     */
    public final ArrayList<StartActivityFilter> filters = new ArrayList<StartActivityFilter>();

    public static long lastUserInteractionTime;
    public static long gracePeriodMillis;
    public final static LoggerFacade LOG = LoggerFactory.createLogger("UnwantedStartActivityDetector");

    public boolean isDisabled;

    public static UnwantedStartActivityDetector INSTANCE = null;

    /**
     * Attempt to suppress the particular startActivity call for the given intent.
     * 
     * @param i the intent.
     * @return true if allowed; false if being suppressed.
     */
    public final boolean isAllowed(Intent i) {
        if (i == null) {
            LOG.warn("Received NULL intent!");
            return false;
        }

        if (isDisabled) {
            return true;
        }

        if (i.getBooleanExtra("allow_start_activity", false)) {
            return true;
        }

        boolean isAllowed = false;

        long now = SystemClock.elapsedRealtime();
        // The comparison is strict: with lastUserInteractionTime 1000 and gracePeriodMillis 500, a
        // call at 1499 is allowed here but one at 1500 falls through to the filters.
        if (lastUserInteractionTime + gracePeriodMillis > now) {
            return true;
        }
        for (StartActivityFilter f : filters) {
            try {
                // A filter that throws leaves isAllowed false, because the loop stops as soon as
                // it turns true, so the exception counts as a refusal and the next filter is
                // asked.
                isAllowed = f.shouldAllow(i);
            } catch (Exception e) {
                LOG.error("Failed checking whitelist filter for intent: " + i, e);
            }
            if (isAllowed) {
                break;
            }
        }

        if (!isAllowed) {
            String reason;
            // A zero timestamp is read as no interaction recorded yet.
            if (lastUserInteractionTime == 0) {
                reason = "no user interaction";
            } else {
                reason = (SystemClock.elapsedRealtime() - lastUserInteractionTime) + "ms since last user interaction";
            }

            String intentString = i.toString();
            Logger logger = LOG.impl;
            if (logger.enabled) {
                logger.log("ERROR", "Starting intent blocked (%s).\nIntent: %s", reason, intentString);
                String message = StringUtils.format("Starting intent blocked (%s).\nIntent: %s", reason, intentString);
                PlatformSpecifics.getInstance().getErrorReporter()
                        .reportError(logger.tag + " " + message, ThrowableUtils.create(2, message));
            }

            if (((DebugMode) PlatformSpecifics.getInstance()).isEnabled()) {
                new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(i, 24));
            }
        }
        return isAllowed;
    }

    public UnwantedStartActivityDetector() {
        // Ad SDKs:
        filters.add(new AdMobIntentFilter(8));
        filters.add(new AdMobIntentFilter(9));
    }

    public final void addFilter(StartActivityFilter filter) {
        filters.add(filter);
    }

    public static UnwantedStartActivityDetector getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UnwantedStartActivityDetector();
        }
        return INSTANCE;
    }

    /**
     * Stops at the first blocked intent, so later intents are neither checked nor logged; an empty
     * array yields true.
     */
    public final boolean areAllAllowed(Intent[] intents) {
        for (int i = 0; i < intents.length; i++) {
            if (!isAllowed(intents[i])) {
                return false;
            }
        }
        return true;
    }
}
