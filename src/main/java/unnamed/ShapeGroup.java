/*
 * Holds an index, a label and a list of shapes, all fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ShapeGroup {
    public final int index;
    public final String label;
    public final ArrayList shapes;

    public ShapeGroup(int index, String label, ArrayList shapes, ArrayList extras) {
        this.index = index;
        this.label = label;
        this.shapes = shapes;
    }
}
