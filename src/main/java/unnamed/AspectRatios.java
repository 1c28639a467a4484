package unnamed;

import android.util.Rational;

public abstract class AspectRatios {
    /**
     * Exact 16:9 ratio, so comparisons avoid floating-point rounding.
     */
    public static final Rational aspectRatio16x9 = new Rational(16, 9);
}
