package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task result to a function. Kind 9: a success listener of a Play services task.
 */
public final class ListenerAdapter implements OnSuccessListener<Object> {
    public final Function1 function;
    public final int kind;

    public ListenerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        this.function.invoke(result);
    }
}
