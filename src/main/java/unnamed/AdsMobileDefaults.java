/*
 * Subclass of au0 whose constructor passes it the result of wa1.Q().
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class AdsMobileDefaults extends au0 {
    public AdsMobileDefaults() {
        super(ads_mobile_sdk.wa1.Q());
    }
}
