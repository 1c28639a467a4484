package unnamed;

/**
 * What the user owns: nothing, the no-ads product, a premium product, both, or a premium status that
 * was lost (CANCELED).
 */
public enum SubscriptionStatus {
    FREE,
    NO_ADS,
    PREMIUM,
    NO_ADS_PREMIUM,
    CANCELED
}
