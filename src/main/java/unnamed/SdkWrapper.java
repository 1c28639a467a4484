/*
 * Concrete subclass that only passes an SdkComponent to its superclass constructor.
 */
package unnamed;

public final class SdkWrapper extends ads_mobile_sdk.go
{
    public SdkWrapper(final SdkComponent component) {
        super(component);
    }
}
