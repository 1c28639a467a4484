/*
 * No-op ILocationProvider: listeners are ignored, location requests do nothing, and no location is
 * ever available.
 */
package com.zenrolio.foundation.advertising.location;

public class NullLocationProvider implements ILocationProvider {

    @Override
    public void addLocationListener(ILocationListener listener) {
    }

    @Override
    public Location getLastLocation() {
        // Callers must handle null here, because this provider never has a last location.
        return null;
    }

    @Override
    public void removeLocationListener(ILocationListener listener) {
    }

    @Override
    public void requestLocation() {
    }
}
