package unnamed;

/**
 * The three sources the service locator is built from.
 */
public final class ServiceBundle {
    public final SetupSource setupSource;
    public final OptionsSource optionsSource;
    public final StateSource stateSource;

    public ServiceBundle(ServiceSetup setup, ServiceOptions options, ServiceCallbacks callbacks) {
        this.setupSource = setup;
        this.optionsSource = options;
        this.stateSource = callbacks;
    }
}
