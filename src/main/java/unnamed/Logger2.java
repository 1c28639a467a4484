package unnamed;

/**
 * Every method except setSink does nothing unless overridden.
 */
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
}
