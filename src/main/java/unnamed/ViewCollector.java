package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * 1: a camera permission request from the view model reaches MainActivity (target). 2: a filter
 * that lets only true values through (target is the view model). Never suspends.
 */
public final class ViewCollector implements Function2 {
    public final Object target;
    public final int kind;

    public ViewCollector(Object target, Continuation continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        if (kind == 1) {
            ((MainActivity) target).requestCameraPermission();
            return Unit.INSTANCE;
        }
        return Boolean.TRUE.equals(value);
    }
}
