package unnamed;

/**
 * Creates the named Logcat loggers of the app.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static LogcatLogger getLogger(String name) {
        return new LogcatLogger(name);
    }
}
