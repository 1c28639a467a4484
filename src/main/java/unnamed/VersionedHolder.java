/*
 * Holds one implementation object fixed at construction: either passed in, or chosen by SDK level
 * as VersionedApi26 or Versioned, each receiving this holder.
 */
package unnamed;

import android.os.Build;

public class VersionedHolder {
    public final Object impl;

    public VersionedHolder(Object object) {
        this.impl = object;
    }

    public VersionedHolder() {
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new VersionedApi26(this);
        } else {
            this.impl = new Versioned(this);
        }
    }

    public final Object getImpl() {
        return this.impl;
    }
}
