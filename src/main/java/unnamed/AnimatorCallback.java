/*
 * A Kotlin no-argument callback that cancels the shared HeightAnimator.animator and returns Unit,
 * whatever its kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: stops the running content-height animation.
 */
public final class AnimatorCallback implements Function0<Unit> {
    public final int kind;

    public AnimatorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        HeightAnimator.animator.cancel();
        return Unit.INSTANCE;
    }
}
