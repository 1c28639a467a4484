/*
 * Base holder for an optional aspect ratio; the no-argument constructor leaves it null.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatioParams {
    public Rational aspectRatio;

    public AspectRatioParams(Rational rational) {
        this.aspectRatio = rational;
    }

    public AspectRatioParams() {
        this(null);
    }
}
