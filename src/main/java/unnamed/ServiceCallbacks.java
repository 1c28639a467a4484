package unnamed;

/**
 * Ads are on until the user owns the premium (remove-ads) purchase.
 */
public final class ServiceCallbacks implements StateSource {
    @Override
    public final boolean isAdsEnabled() {
        return !PurchaseService.getInstance().isPremium();
    }
}
