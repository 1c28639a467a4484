/*
 * Adapts cancelling an Animator into a one-argument Kotlin function: invoking it with any argument
 * cancels the held animator and returns Unit.
 */
package unnamed;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatorCancelAction
implements Function1 {
    public final Animator animator;

    public AnimatorCancelAction(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object object) {
        this.animator.cancel();
        return Unit.INSTANCE;
    }
}
