package unnamed;

/**
 * Defaults of the service locator: the settings come from the application's settings store.
 */
public final class ServiceDefaults {
    public static final ServiceFactory factory = new ServiceFactory(0);

    private ServiceDefaults() {
    }
}
