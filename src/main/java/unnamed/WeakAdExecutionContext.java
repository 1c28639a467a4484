/*
 * Implements the ad execution context by holding the real context only through a WeakReference, so
 * this object never keeps it alive. Each call looks the reference up again. If the context has
 * been collected, the call logs a warning and goes to a new NoOpExecutionContext, so the action is
 * dropped. Scheduling calls map to invoke or invokeDelayed.
 */
package unnamed;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.IExecutionContext;

import java.lang.ref.WeakReference;

public class WeakAdExecutionContext implements IAdExecutionContext {
    public static final Logger2 logger = LoggerFactory.getLogger("AdExecutionContext");
    public final WeakReference contextRef;

    public WeakAdExecutionContext(IExecutionContext executionContext) {
        contextRef = new WeakReference(executionContext);
    }

    public final IExecutionContext getExecutionContext() {
        IExecutionContext executionContext = (IExecutionContext) contextRef.get();
        if (executionContext == null) {
            logger.warn("Got request for execution context for expired object!  Will ignore action.");
            // A new no-op context is created, and a warning logged, on every call made after the
            // context has been collected.
            return new NoOpExecutionContext();
        }
        return executionContext;
    }

    @Override
    public final void cancelAction(Runnable runnable) {
        getExecutionContext().cancelAction(runnable);
    }

    @Override
    public final void scheduleOnUiThread(Runnable runnable) {
        getExecutionContext().invoke(runnable);
    }

    @Override
    public final void scheduleOnUiThread(Runnable runnable, int i) {
        // The int argument is passed through unchanged as invokeDelayed's delay.
        getExecutionContext().invokeDelayed(runnable, i);
    }
}
