package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback that does nothing when invoked.
 */
public final class EmptyCallbackImpl
implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
