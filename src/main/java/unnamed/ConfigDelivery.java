package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Delivers one outcome of a remote config fetch through the poster (main thread): 13 the result,
 * 14 the error, 17 the timeout. Delivering clears the pending timeout on the settings' handler
 * first. A missing callback is skipped.
 */
public final class ConfigDelivery {
    public final ServiceConfig settings;
    public final Executor poster;
    public final Object callback;
    public final int kind;

    public ConfigDelivery(ServiceConfig settings, Executor poster, Object callback, int kind) {
        this.settings = settings;
        this.poster = poster;
        this.callback = callback;
        this.kind = kind;
    }

    public final void deliver(Object outcome) {
        this.settings.handler.removeCallbacksAndMessages(null);
        if (this.callback == null) {
            return;
        }
        this.poster.execute(() -> {
            if (this.kind == 17) {
                ((Function0) this.callback).invoke();
            } else {
                ((Function1) this.callback).invoke(outcome);
            }
        });
    }
}
