package unnamed;

import android.animation.ValueAnimator;

/**
 * The one running content-height animation of the app's screens (the keyboard pushing content up
 * or letting it down); a new one replaces (and cancels) it.
 */
public class HeightAnimator {
    public static ValueAnimator animator = new ValueAnimator();
}
