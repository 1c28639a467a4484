/*
 * Captures the target auto-exposure FPS range from a camera quirk set. fpsRange stays null when
 * the legacy AE FPS quirk is absent, so readers must check for null.
 */
package unnamed;

import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.impl.Quirks;

public class CameraFpsRangeHolder {

    public final Range<Integer> fpsRange;

    public CameraFpsRangeHolder(Quirks cameraQuirkSet) {
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) cameraQuirkSet.get(AeFpsRangeLegacyQuirk.class);
        if (quirk == null) {
            this.fpsRange = null;
            return;
        }
        this.fpsRange = quirk.getTargetAeFpsRange();
    }
}
