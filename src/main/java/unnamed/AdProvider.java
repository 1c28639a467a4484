package unnamed;

/**
 * Ad networks an app can ask AdNetworks to initialize.
 */
public enum AdProvider {
    /** AdMob, with AppLovin served through AdMob mediation. */
    ADMOB_APPLOVIN
}
