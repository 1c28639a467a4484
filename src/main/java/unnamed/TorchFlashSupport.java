/*
 * Checks once, at construction, whether the given camera quirks contain UseTorchAsFlashQuirk and
 * keeps the answer in mUseTorchAsFlash.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.Quirks;

public class TorchFlashSupport {
    public final boolean mUseTorchAsFlash;

    public TorchFlashSupport(Quirks quirkLookup) {
        mUseTorchAsFlash = quirkLookup.contains(UseTorchAsFlashQuirk.class);
    }
}
