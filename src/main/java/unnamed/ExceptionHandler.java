/*
 * Coroutine context element that receives exceptions with their context; implementations may throw
 * reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
   void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
