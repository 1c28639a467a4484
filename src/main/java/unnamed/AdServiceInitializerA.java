/*
 * Subclasses au0, passing ads_mobile_sdk.qa.d() to its constructor.
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdServiceInitializerA extends au0 {
    public AdServiceInitializerA() {
        super(ads_mobile_sdk.qa.d());
    }
}
