/*
 * Concrete subclass whose constructor passes the result of a static factory call to the
 * superclass.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class DefaultSettings extends au0 {
    public DefaultSettings() {
        super(ads_mobile_sdk.y7.b());
    }
}
