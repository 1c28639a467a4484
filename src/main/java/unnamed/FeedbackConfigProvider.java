package unnamed;

/**
 * Implemented by the Application that supplies the default feedback config of the in-house screens.
 */
public interface FeedbackConfigProvider {
}
