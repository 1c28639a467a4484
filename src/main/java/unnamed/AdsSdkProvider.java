/*
 * ObjectProvider whose get returns a new z93 on every call.
 */
package unnamed;

public final class AdsSdkProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return new ads_mobile_sdk.z93();
    }
}
