package unnamed;

/**
 * Whether ad views and ad loading are set up at all; the same gate as AdsState.
 */
public final class AdsAvailability {
    private AdsAvailability() {
    }

    public static boolean isAvailable() {
        return AdsState.isEnabled();
    }
}
