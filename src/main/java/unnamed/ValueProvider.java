/*
 * Single-method interface whose provide call takes a Kotlin Continuation, the shape a suspend
 * function has when seen from Java.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    public Object provide(Continuation continuation);
}
