/*
 * Builder subclass of au0, started from the instance that xn3.b() returns.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class NetworkConfigBuilder extends au0 {
    public NetworkConfigBuilder() {
        super(ads_mobile_sdk.xn3.b());
    }
}
