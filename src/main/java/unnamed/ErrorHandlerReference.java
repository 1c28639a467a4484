/*
 * Exposes an InternalCompletionHandler as a Kotlin Function1 callable reference to its
 * invoke(Throwable).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.InternalCompletionHandler;

public final class ErrorHandlerReference extends FunctionReference implements Function1 {
    public ErrorHandlerReference(InternalCompletionHandler handler) {
        // Arity 1, the handler as bound receiver, plus the name and JVM signature that identify
        // the reference.
        super(1, handler, InternalCompletionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((InternalCompletionHandler) this.receiver).invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
