package unnamed;

import android.view.animation.PathInterpolator;

/**
 * Fast-out, slow-in easing for view movements.
 */
public final class SmoothInterpolator extends PathInterpolator {

    public SmoothInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
