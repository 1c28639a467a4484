package unnamed;

/**
 * The remove-ads purchase is offered while the user does not own it.
 */
public final class ServiceOptions implements OptionsSource {
    @Override
    public final boolean isRemoveAdsOffered() {
        return PurchaseAvailability.isAvailable();
    }
}
