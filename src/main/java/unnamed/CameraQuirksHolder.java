/*
 * Looks up, once per instance, the device-specific quirk that lists extra supported surface
 * combinations.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

public class CameraQuirksHolder {
    /**
     * DeviceQuirks.get returns null when the device has no such quirk, so this field may be null.
     */
    public final ExtraSupportedSurfaceCombinationsQuirk extraSurfaceCombinationsQuirk =
            (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.get(
                    ExtraSupportedSurfaceCombinationsQuirk.class);
}
