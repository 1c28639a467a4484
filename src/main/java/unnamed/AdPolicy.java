package unnamed;

/**
 * The ad rules of a screen: ads are shown while AdsState says they are on.
 */
public final class AdPolicy {
    public final boolean isAdsEnabled() {
        return AdsState.isEnabled();
    }
}
