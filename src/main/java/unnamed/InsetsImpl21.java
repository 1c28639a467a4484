/*
 * Window insets wrapper that reads from the platform WindowInsets held by the base class. Stable
 * insets are computed lazily and cached.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl21 extends InsetsImplBase {

    public InsetsValue stableInsets = null;

    public InsetsImpl21(InsetsCompat insetsCompat, InsetsImpl21 other) {
        super(insetsCompat, other);
        // Copies the cached stable insets, so a value set or computed on other carries over
        // without reading platform insets again.
        this.stableInsets = other.stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        return InsetsCompat.wrap(this.platformInsets.consumeStableInsets(), null);
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetsValue getStableInsets() {
        // Built from the four platform stable insets on the first request only; after
        // setStableInsets, the value that was set is returned instead.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = InsetsValue.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        this.stableInsets = insets;
    }

    /**
     * Leaves stableInsets null, so the first getStableInsets call reads them from windowInsets.
     */
    public InsetsImpl21(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
}
