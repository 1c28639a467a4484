package unnamed;

/**
 * The running content-height animation, under the name the feedback screen reads it by (the
 * animator field of HeightAnimator).
 */
public final class AnimatorHolder extends HeightAnimator {

    private AnimatorHolder() {
    }
}
