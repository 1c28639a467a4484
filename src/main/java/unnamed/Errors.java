package unnamed;

/**
 * Failure helpers.
 */
public final class Errors {

    private Errors() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void fail() {
        throw new IllegalStateException("Unexpected value");
    }

    /**
     * A when over a closed set of types met a value of none of them.
     */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable");
    }

    public static void unmatchedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static <T> T noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
