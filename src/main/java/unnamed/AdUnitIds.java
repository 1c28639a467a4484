package unnamed;

/**
 * Interstitial ad units of an activity; either may be null.
 */
public final class AdUnitIds {
    public final String interstitialId;
    public final String secondaryInterstitialId;

    public AdUnitIds(String interstitialId, String secondaryInterstitialId) {
        this.interstitialId = interstitialId;
        this.secondaryInterstitialId = secondaryInterstitialId;
    }
}
