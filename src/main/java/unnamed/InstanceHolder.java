package unnamed;

/**
 * A slot for one shared instance, empty until set.
 */
public final class InstanceHolder {
    public volatile Object instance;
}
