package unnamed;

/**
 * Base of the usage loggers: analytics events, user properties, breadcrumbs and exceptions. Every
 * call does nothing unless a subclass overrides it.
 */
public abstract class TelemetryLogger implements ExceptionReporter {
    private String groupId;

    public void logEvent(LogListener event) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void setCurrentTask(String taskName) {
    }

    public void logException(Throwable th) {
    }

    public void reportError(String tag, Throwable th) {
        logException(th);
    }

    @Override
    public void log(String message) {
    }

    @Override
    public void report(Throwable th) {
        logException(th);
    }

    @Override
    public void reportMessage(String message) {
        log(message);
    }

    @Override
    public void reportException(Throwable th) {
        logException(th);
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
