package unnamed;

/**
 * Ads are on until the user owns the premium (remove-ads) purchase (AdsState).
 */
public final class ServiceCallbacks implements StateSource {
    @Override
    public final boolean isAdsEnabled() {
        return AdsState.isEnabled();
    }
}
