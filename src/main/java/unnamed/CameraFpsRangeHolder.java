package unnamed;

import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;

public class CameraFpsRangeHolder {

    public final Range<Integer> fpsRange;

    /**
     * fpsRange stays null when the quirk set lacks AeFpsRangeLegacyQuirk. Readers must handle
     * null.
     */
    public CameraFpsRangeHolder(CameraQuirkSet cameraQuirkSet) {
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) cameraQuirkSet.get(AeFpsRangeLegacyQuirk.class);
        if (quirk == null) {
            this.fpsRange = null;
            return;
        }
        this.fpsRange = quirk.a;
    }
}
