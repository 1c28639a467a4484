package unnamed;

/**
 * The feedback sounds SoundFeedback plays: CLICK is the system key click, PUSH the standard key
 * press.
 */
public enum SoundEffect {
    CLICK,
    PUSH
}
