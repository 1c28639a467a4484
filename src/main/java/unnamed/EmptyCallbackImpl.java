package unnamed;

/**
 * Declares nothing; any Callback behaviour comes from the interface itself.
 */
public final class EmptyCallbackImpl
implements Callback {
}
