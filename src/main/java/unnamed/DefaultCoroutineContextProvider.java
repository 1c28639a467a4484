package unnamed;

/**
 * Single shared scope whose context is always IoDispatcher.INSTANCE.
 */
public final class DefaultCoroutineContextProvider implements CoroutineScope {
   public static final DefaultCoroutineContextProvider INSTANCE = new DefaultCoroutineContextProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return IoDispatcher.INSTANCE;
   }
}
