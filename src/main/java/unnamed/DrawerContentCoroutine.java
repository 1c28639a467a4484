package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The launch block that loads the drawer content on the main thread of the drawer's lifecycle
 * scope. Never suspends.
 */
public final class DrawerContentCoroutine implements Function2 {
    public final LifecycleCoroutineScope scope;
    public final DrawerContentLoader loader;

    public DrawerContentCoroutine(LifecycleCoroutineScope scope, DrawerContentLoader loader, Continuation continuation, int flags) {
        this.scope = scope;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return loader.invoke();
    }
}
