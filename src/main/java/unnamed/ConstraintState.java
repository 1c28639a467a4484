/*
 * Reads one variant element from layout XML and tests points against it. The constructor walks the
 * styled attributes of the parser's current element. It keeps an optional resource reference,
 * building a ConstraintSet when that reference is a layout, and up to four bounds. matches then
 * checks a point x, y against whichever bounds were given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintState {
    /**
     * NaN marks a bound the XML did not give; matches skips NaN bounds, so an element with no
     * bounds matches every point.
     */
    public float minX = Float.NaN, minY = Float.NaN, maxX = Float.NaN, maxY = Float.NaN;
    /**
     * Stays -1 until the XML names a reference.
     */
    public int layoutId = -1;
    public androidx.constraintlayout.widget.ConstraintSet layout;

    public ConstraintState(Context context, XmlResourceParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), androidx.constraintlayout.widget.R.styleable.Variant);

        int count = a.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);

            // Indices are positions in androidx.constraintlayout.widget.R.styleable.Variant, not attribute ids.
            if (attr == 0) {
                layoutId = a.getResourceId(attr, layoutId);

                // The resource type decides whether a ConstraintSet is built; a reference of any
                // other type leaves layout null.
                final String type = context.getResources().getResourceTypeName(layoutId);
                context.getResources().getResourceName(layoutId);

                if ("layout".equals(type)) {
                    layout = new androidx.constraintlayout.widget.ConstraintSet();
                    layout.clone(context, layoutId);
                }

            } else if (attr == 1) {
                maxY = a.getDimension(attr, maxY);

            } else if (attr == 2) {
                minY = a.getDimension(attr, minY);

            } else if (attr == 3) {
                maxX = a.getDimension(attr, maxX);

            } else if (attr == 4) {
                minX = a.getDimension(attr, minX);

            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }

        // The TypedArray goes back to its pool once every index is read and must not be used
        // afterwards.
        a.recycle();
    }

    /**
     * Bounds are inclusive: with minX 10 and maxX 20, x values of 10 and 20 match while 20.5
     * fails.
     */
    public final boolean matches(float x, float y) {
        if (!Float.isNaN(minX) && x < minX) {
            return false;
        }
        if (!Float.isNaN(minY) && y < minY) {
            return false;
        }
        if (!Float.isNaN(maxX) && x > maxX) {
            return false;
        }
        if (!Float.isNaN(maxY) && y > maxY) {
            return false;
        }
        return true;
    }
}
