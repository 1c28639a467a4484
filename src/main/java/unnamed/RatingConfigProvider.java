package unnamed;

/**
 * Implemented by the Application that supplies the default rating config of the in-house screens.
 */
public interface RatingConfigProvider {
}
