/*
 * Supplies a newly constructed DefaultComponent on every get call, never a shared instance.
 */
package unnamed;

public final class NewInstanceSupplier implements InstanceProvider{
    @Override
    public final Object get() {
        return new DefaultComponent();
    }
}
