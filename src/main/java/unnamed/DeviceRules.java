package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The running device (from its build brand and device name, read on first use) and the devices
 * the app registered rules for.
 */
public final class DeviceRules {
    public static final Lazy lazyRules = LazyKt.lazy(new ServiceFactory(9));
    public static final List<DeviceRule> customRules = new CopyOnWriteArrayList<>();

    private DeviceRules() {
    }
}
