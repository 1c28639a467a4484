/*
 * Reads a Parcelable from a Bundle by key, typed by the class it is given.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleCompat {
    public static <T> T getParcelable(final Bundle bundle, final String key, final Class<T> clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
