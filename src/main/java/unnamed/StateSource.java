package unnamed;

/**
 * Whether ads are shown (they are, until the user owns the purchase).
 */
public interface StateSource {
    boolean isAdsEnabled();
}
