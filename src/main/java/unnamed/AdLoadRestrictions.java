package unnamed;

/**
 * Whether ad requests are held back: no ads are requested once the user bought them away.
 */
public final class AdLoadRestrictions {
    private AdLoadRestrictions() {
    }

    public static boolean isBlocked() {
        return !AdsState.isEnabled();
    }
}
