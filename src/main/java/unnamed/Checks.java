package unnamed;

/**
 * Failure helpers for broken preconditions.
 */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
