package unnamed;

/**
 * Shaped as a Kotlin suspending call, with the continuation as the trailing argument.
 */
public interface Collector {
    Object collect(ValueCollector collector, Continuation continuation);
}
