package unnamed;

/**
 * Where a banner presenter takes its banner ad unit from.
 */
public interface BannerAdConfigSource {
}
