package unnamed;

/**
 * Instance form of the app's analytics entry point (AnalyticsEventLogger), for code that keeps the
 * logger as a value.
 */
public final class Analytics {
    public static final Analytics logger = new Analytics();

    private Analytics() {
    }

    public void log(String message) {
        AnalyticsEventLogger.log(message);
    }

    public void log(LogListener event) {
        AnalyticsEventLogger.logEvent(event);
    }

    public void logEvent(LogListener event) {
        AnalyticsEventLogger.logEvent(event);
    }

    public void logError(String tag, Throwable th) {
        AnalyticsEventLogger.logError(tag, th);
    }

    public void logException(Throwable th) {
        AnalyticsEventLogger.logException(th);
    }

    /** A breadcrumb of what the ad code did, sent with later error reports. */
    public void logActivity(String message) {
        AnalyticsEventLogger.log(message);
    }

    public void info(String message) {
        AnalyticsEventLogger.log(message);
    }

    public static void reportException(Throwable th) {
        AnalyticsEventLogger.logException(th);
    }
}
