/*
 * Holds a shared service reference and, when the class is first initialized, registers a factory
 * under the main executor's default key.
 */
package unnamed;

public abstract class SharedServiceHolder {
    public static volatile SharedService instance;

    static {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        RegistryKey key = MainExecutor.defaultKey();
        ServiceFactory factory = new ServiceFactory(0);
        registry.registrar.register(key, new FactoryAdapter(factory, 4));
    }
}
