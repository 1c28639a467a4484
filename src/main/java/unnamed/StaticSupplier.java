/*
 * Provider whose get returns the shared ads_mobile_sdk.SharedInstance.INSTANCE on every call.
 */
package unnamed;

public final class StaticSupplier implements InstanceProvider {
    @Override
    public final Object get() {
        return ads_mobile_sdk.SharedInstance.INSTANCE;
    }
}
