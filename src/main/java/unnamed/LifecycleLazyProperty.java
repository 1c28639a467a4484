/*
 * Lazily creates a BoundValue through the initializer function and keeps it in cachedValue.
 * getValue must run on the main thread. When the subclass supplies a lifecycle owner, getValue
 * also launches work on that owner's lifecycle before the value is first created.
 */
package unnamed;

public abstract class LifecycleLazyProperty implements ValueDelegate {
    public BoundValue cachedValue;
    public final b61 initializer;

    public LifecycleLazyProperty(b61 function) {
        // Dereferencing the function rejects a null initializer at construction.
        function.getClass();
        this.initializer = function;
    }

    // Creates the value on first access from the main thread and caches it.
    @Override
    public final Object getValue(Object obj, PropertyInfo propertyInfo) {
        propertyInfo.getClass();
        if (Threads.mainThread != Thread.currentThread()) {
            // Calls off the main thread are reported through StateErrors.fail instead of creating
            // a value.
            StateErrors.fail(TextJoin.join2("Expected to be called on the main thread but was ", Thread.currentThread().getName()));
            return null;
        }
        BoundValue value = this.cachedValue;
        if (value != null) {
            return value;
        }
        // With a null owner the value is still created and cached, just without the lifecycle
        // launch.
        ho1 lifecycleOwner = getLifecycleOwner(obj);
        if (lifecycleOwner != null) {
            OwnerLifecycle lifecycle = lifecycleOwner.getLifecycle();
            ValueSwitchFunction valueSwitchFunction = new ValueSwitchFunction(this, 13);
            lifecycle.getClass();
            ConfigReader.launchWithDefaults(lifecycle, null, valueSwitchFunction, 31);
        }
        BoundValue created = (BoundValue) this.initializer.invoke(obj);
        this.cachedValue = created;
        return created;
    }

    public abstract ho1 getLifecycleOwner(Object obj);
}
