/*
 * Callback contract for receiving a new Location when the position changes.
 */
package com.zenrolio.foundation.advertising.location;

public interface ILocationListener {

    void onLocationChanged(Location location);
}
