/*
 * Builder subclass of au0, started from the instance that zn3.b() returns.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class ProtoMessageBuilder extends au0 {
    public ProtoMessageBuilder() {
        super(ads_mobile_sdk.zn3.b());
    }
}
