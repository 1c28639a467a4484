/*
 * Completer callback that stores the new Completer on a DeferrableSurface while holding surface.a.
 * Mode 0 writes field d and any other mode writes field f. It returns a tag naming the termination
 * or close completer, with the surface's toString embedded.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceCompleter implements CompleterCallback {

    public final DeferrableSurface surface;
    public final int mode;

    public SurfaceCompleter(DeferrableSurface surface, int mode) {
        this.mode = mode;
        this.surface = surface;
    }

    @Override
    public final Object onResult(Completer newCompleter) {
        String tag;
        int mode = this.mode;
        DeferrableSurface surface = this.surface;
        switch (mode) {
            case 0:
                synchronized (surface.a) {
                    surface.d = newCompleter;
                }
                tag = "DeferrableSurface-termination(" + surface + ")";
                break;
            default:
                synchronized (surface.a) {
                    surface.f = newCompleter;
                }
                tag = "DeferrableSurface-close(" + surface + ")";
                break;
        }
        return tag;
    }
}
