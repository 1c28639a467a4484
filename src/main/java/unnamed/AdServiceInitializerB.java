/*
 * Subclasses au0, passing ads_mobile_sdk.ts.b() to its constructor.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdServiceInitializerB extends au0 {
    public AdServiceInitializerB() {
        super(ads_mobile_sdk.ts.b());
    }
}
