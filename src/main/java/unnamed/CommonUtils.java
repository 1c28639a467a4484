package unnamed;

/**
 * Small shared helpers.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * One step of a data-class hash: adds the value's hash and multiplies by the factor.
     */
    public static int hashStep(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * The number between prefix and suffix, for example "(3) Requesting...".
     */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
