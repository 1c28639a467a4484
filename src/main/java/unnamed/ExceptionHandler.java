package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ContextElement {
   /**
    * May rethrow reflective failures hit while forwarding the exception.
    */
   void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
