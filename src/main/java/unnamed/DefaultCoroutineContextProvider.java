/*
 * Its context holds only the IO dispatcher and no Job, so coroutines launched in this scope have
 * no shared parent that can cancel them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Single shared scope whose context is always Dispatchers.IO.
 */
public final class DefaultCoroutineContextProvider implements CoroutineScope {
   public static final DefaultCoroutineContextProvider INSTANCE = new DefaultCoroutineContextProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return Dispatchers.getIO();
   }
}
