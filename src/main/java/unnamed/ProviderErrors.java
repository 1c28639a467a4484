package unnamed;

/**
 * Failures of screens that need the Application to supply their default config.
 */
public final class ProviderErrors {

    private ProviderErrors() {
    }

    public static void throwMissingProvider(Class<?> type) {
        throw new IllegalStateException("The Application must implement " + type.getName());
    }
}
