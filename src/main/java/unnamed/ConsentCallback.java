package unnamed;

/**
 * Hears how a consent request ended.
 */
public interface ConsentCallback {
    void onStatus(ConsentStatus status, boolean isTest);
}
