/*
 * Location source contract that manages listeners, triggers requests and returns the most recent
 * position.
 */
package com.zenrolio.foundation.advertising.location;

public interface ILocationProvider {

    void addLocationListener(ILocationListener listener);
    Location getLastLocation();
    void removeLocationListener(ILocationListener listener);
    void requestLocation();
}
