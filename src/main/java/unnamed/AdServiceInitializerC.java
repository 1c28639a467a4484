/*
 * Subclasses au0, passing ads_mobile_sdk.sh2.b() to its constructor.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdServiceInitializerC extends au0 {
    public AdServiceInitializerC() {
        super(ads_mobile_sdk.sh2.b());
    }
}
