/*
 * Subclasses au0, passing it the value returned by f40.b().
 */
package unnamed;

import ads_mobile_sdk.au0;

public final class DefaultScopeProvider extends au0 {
    public DefaultScopeProvider() {
        super(ads_mobile_sdk.f40.b());
    }
}
