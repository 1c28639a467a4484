/*
 * Subclasses au0, passing ads_mobile_sdk.td.b() to its constructor.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdServiceInitializerD extends au0 {
    public AdServiceInitializerD() {
        super(ads_mobile_sdk.td.b());
    }
}
