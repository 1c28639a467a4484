package unnamed;

/**
 * Helpers that build analytics parameters.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static AnalyticsParam createStringParam(AnalyticsParam.Companion companion, String name, String value, Object unused) {
        return AnalyticsParam.string(name, value);
    }
}
