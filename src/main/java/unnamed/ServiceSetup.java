package unnamed;

/**
 * Service setup: the settings store is made by the factory on first use.
 */
public final class ServiceSetup implements SetupSource {
    public final ServiceFactory factory;
    public final ServiceOptions options;

    public ServiceSetup(ServiceFactory factory, ServiceOptions options) {
        this.factory = factory;
        this.options = options;
    }

    @Override
    public final SettingsStore getSettings() {
        return (SettingsStore) this.factory.invoke();
    }
}
