/*
 * Adapts a Kotlin function reference bound to a MainActivity into a two-argument suspend action,
 * sending each value to the handler that index selects.
 */
package unnamed;

import com.zenrolio.mirror.commons.ui.base.Command;
import com.zenrolio.mirror.commons.ui.base.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

import zenvetec.mirror.view.activity.MainActivity;

/**
 * A reference to one of MainActivity's handlers, used as a suspend action: 0 onHandleCommand,
 * 1 onRoute. The handlers never suspend.
 */
public final class FunctionReferenceAdapter extends AdaptedFunctionReference implements Function2 {
    /**
     * Any index other than 0 goes to onRoute.
     */
    public final int index;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity, receiver, owner, name, signature, flags);
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The receiver bound at construction must be a MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) this.receiver;
        if (index == 0) {
            activity.onHandleCommand((Command) value);
        } else {
            activity.onRoute((Route) value);
        }
        // Unit is returned at once and the continuation is never used.
        return Unit.INSTANCE;
    }
}
