/*
 * Six ids set once in the constructor; ActivityInitializer reads only the two interstitial ids
 * from it.
 */
package unnamed;

/**
 * The app's AdMob ad unit ids; null where the app has no such ad.
 */
public final class AdUnitConfig {
    public final String adUnitId;
    public final String nativeAdUnitId;
    public final String interstitialAdUnitId;
    public final String secondaryInterstitialAdUnitId;
    public final String appOpenAdUnitId;
    public final String rewardedAdUnitId;

    /**
     * All six parameters are strings, so a swapped pair still compiles; keep the order: banner,
     * native, interstitial, secondary interstitial, app open, rewarded.
     */
    public AdUnitConfig(String adUnitId, String nativeAdUnitId, String interstitialAdUnitId, String secondaryInterstitialAdUnitId, String appOpenAdUnitId, String rewardedAdUnitId) {
        this.adUnitId = adUnitId;
        this.nativeAdUnitId = nativeAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
        this.secondaryInterstitialAdUnitId = secondaryInterstitialAdUnitId;
        this.appOpenAdUnitId = appOpenAdUnitId;
        this.rewardedAdUnitId = rewardedAdUnitId;
    }
}
