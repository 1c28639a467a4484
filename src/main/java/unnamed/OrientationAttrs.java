/*
 * Single-entry attribute array holding android.R.attr.orientation.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION = {android.R.attr.orientation};
}
