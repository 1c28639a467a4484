/*
 * Configures its au0 base class with the result of ads_mobile_sdk.o40.b().
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdSdkDefaults extends au0 {

    public AdSdkDefaults() {
        super(ads_mobile_sdk.o40.b());
    }
}
