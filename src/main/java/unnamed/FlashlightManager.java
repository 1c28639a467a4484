package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the home-screen widget drives: the app's light control and the app's settings.
 */
public final class FlashlightManager {
    public static final FlashlightToggle controller = FlashlightToggle.instance;

    public static final Lazy preferences = LazyKt.lazy(new ServiceFactory(10));
}
