package unnamed;

/**
 * State of a store purchase (billing codes 0, 1 and 2).
 */
public enum PurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
