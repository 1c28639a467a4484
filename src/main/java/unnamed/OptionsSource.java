package unnamed;

/**
 * Whether the app offers its remove-ads purchase.
 */
public interface OptionsSource {
    boolean isRemoveAdsOffered();
}
