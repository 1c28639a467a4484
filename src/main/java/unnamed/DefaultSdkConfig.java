/*
 * Passes the result of one static call to the parent constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class DefaultSdkConfig extends au0 {
    public DefaultSdkConfig() {
        super(ads_mobile_sdk.cq0.Q());
    }
}
