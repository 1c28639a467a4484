package unnamed;

/**
 * Receives crash breadcrumbs and caught exceptions for reporting.
 */
public interface ExceptionReporter {
    void log(String message);

    void report(Throwable th);

    void reportMessage(String message);

    void reportException(Throwable th);
}
