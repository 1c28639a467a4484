package unnamed;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobRemoteConfigInterstitialAdConfiguration;

/**
 * The app's interstitials: the primary (interstitial) and secondary (poststitial) ad units, the
 * loader that loads and shows them, and the configuration shown when the user leaves the main
 * screen. Until ads are loaded, instance is EMPTY, which has no configuration.
 */
public final class InterstitialAdsManager {
    public static final InterstitialAdsManager EMPTY = new InterstitialAdsManager(null, null, new InterstitialSettings());
    public static InterstitialAdsManager instance = EMPTY;

    public final InterstitialSettings settings;
    public final AdMobRemoteConfigInterstitialAdConfiguration primaryConfiguration;
    public final AdMobRemoteConfigInterstitialAdConfiguration secondaryConfiguration;
    /** Shown on leaving the main screen. */
    public final AdMobRemoteConfigInterstitialAdConfiguration configuration;
    public AdLoader adLoader = new IdleAdLoader();
    public final Interstitials interstitials = new Interstitials();

    public InterstitialAdsManager(String interstitialId, String secondaryInterstitialId, InterstitialSettings settings) {
        this.settings = settings;
        this.primaryConfiguration = interstitialId == null ? null
                : new AdMobRemoteConfigInterstitialAdConfiguration(interstitialId, false, settings.frequencyCapSeconds, settings.expireSeconds, "interstitial_id", "postitial_id");
        this.secondaryConfiguration = secondaryInterstitialId == null ? null
                : new AdMobRemoteConfigInterstitialAdConfiguration(secondaryInterstitialId, true, settings.frequencyCapSeconds, settings.expireSeconds, "interstitial_id", "postitial_id");
        this.configuration = primaryConfiguration;
    }

    /**
     * Shows through whichever loader is current.
     */
    public final class Interstitials {
        public final void show(AdMobRemoteConfigInterstitialAdConfiguration configuration, InterstitialShowCallback callback) {
            adLoader.show(configuration, callback);
        }
    }
}
