/*
 * A logging interface whose only abstract method is setSink. The five log* methods do nothing by
 * default, and the convenience methods route to them, formatting any arguments with Locale.US so
 * that output does not depend on the device locale.
 */
package unnamed;

public interface Logger2 {
    default void logDebug(String str) {
    }

    default void logError(String str, Throwable th) {
    }

    default void logInfo(String str) {
    }

    default void logThrowable(Throwable th) {
    }

    default void logWithTag(String str, String str2) {
    }

    void setSink(LogListener logListener);

    default void info(String message) {
        logInfo(message);
    }

    default void info(String format, Object... args) {
        info(String.format(java.util.Locale.US, format, args));
    }

    default void warn(String message) {
        // warn has no level of its own and goes to logInfo, like info.
        logInfo(message);
    }

    default void debug(String message) {
        logDebug(message);
    }

    default void error(String message) {
        // Passes a null throwable, since no error object is available.
        logError(message, null);
    }

    default void infoFormat(String format, Object... args) {
        info(String.format(java.util.Locale.US, format, args));
    }

    /**
     * name fills the first format slot and hash the second. For example, "%s@%d" with "a" and 7
     * gives "a@7".
     */
    default void infoWithTwoArgs(String name, String format, int hash) {
        info(String.format(java.util.Locale.US, format, name, hash));
    }

    default void warnWithArg(String name, String format, int hash) {
        warn(String.format(java.util.Locale.US, format, name, hash));
    }
}
