/*
 * Routes every analytics call through one static TelemetryLogger slot: each method reads the slot
 * once into a local and forwards to the installed logger when there is one, or otherwise writes to
 * Logcat under "Analytics", at info level for events and breadcrumbs and at warning level with the
 * throwable for errors. The overloads that take a name or a flag build an AnalyticsEvent and pass
 * through logEvent, so they share the same fallback.
 */
package unnamed;

import android.util.Log;

/**
 * The app-wide analytics entry point. Events, breadcrumbs and errors go to the usage logger the
 * application installs with setLogger; until then they are only written to Logcat.
 */
public final class AnalyticsEventLogger {
    private static final String TAG = "Analytics";
    public static final AnalyticsEventLogger INSTANCE = new AnalyticsEventLogger();
    public static final AnalyticsEventLogger instance = INSTANCE;
    /**
     * Volatile so a logger set on one thread is seen by callers on other threads; null until
     * setLogger runs.
     */
    private static volatile TelemetryLogger logger;

    private AnalyticsEventLogger() {
    }

    public static AnalyticsEventLogger getInstance() {
        return INSTANCE;
    }

    public static void setLogger(TelemetryLogger usageLogger) {
        logger = usageLogger;
    }

    public static void logEvent(LogListener event) {
        // Read once, so a setLogger(null) between the check and the call cannot leave the call
        // with null.
        TelemetryLogger current = logger;
        if (current != null) {
            current.logEvent(event);
        } else {
            Log.i(TAG, "event " + event);
        }
    }

    public static void log(LogListener event) {
        logEvent(event);
    }

    public static void logEvent(String name) {
        logEvent(new AnalyticsEvent(name));
    }

    /**
     * For example, logEvent("x", true) sends event x with the single parameter enabled=true.
     */
    public static void logEvent(String name, boolean enabled) {
        logEvent(new AnalyticsEvent(name, AnalyticsParam.ofBoolean(enabled)));
    }

    // A breadcrumb that goes with later error reports.
    public static void log(String message) {
        TelemetryLogger current = logger;
        if (current != null) {
            current.log(message);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void logError(String tag, Throwable th) {
        TelemetryLogger current = logger;
        if (current != null) {
            current.reportError(tag, th);
        } else {
            Log.w(TAG, tag, th);
        }
    }

    /**
     * Goes through logException, not the tagged reportError path.
     */
    public static void logError(Throwable th) {
        logException(th);
    }

    public static void logException(Throwable th) {
        TelemetryLogger current = logger;
        if (current != null) {
            current.logException(th);
        } else {
            Log.w(TAG, "exception", th);
        }
    }
}
