package unnamed;

/**
 * Banner ad unit taken from the app's AdUnitConfig.
 */
public final class DefaultBannerAdConfigSource implements BannerAdConfigSource {
    public final AdUnitConfig settings;

    public DefaultBannerAdConfigSource(AdUnitConfig settings) {
        this.settings = settings;
    }
}
