/*
 * Platform-neutral position exposing coordinates, distance to another position, and the wrapped
 * native object by class.
 */
package com.zenrolio.foundation.advertising.location;

public interface Location {

    float distanceTo(Location otherLocation);
    double getAltitude();
    double getLatitude();
    double getLongitude();

    <T> T getNativeObject(Class<? extends T> cls);
}
