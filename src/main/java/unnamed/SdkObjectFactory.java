/*
 * Provider that returns a new sv2 instance on every get call.
 */
package unnamed;

public final class SdkObjectFactory implements InstanceProvider {
    @Override // unnamed.InstanceProvider
    public final Object get() {
        return new ads_mobile_sdk.sv2();
    }
}
