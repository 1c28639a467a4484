/*
 * Allocates a HashMap in the constructor without keeping it, so instances hold no state.
 */
package unnamed;

import java.util.HashMap;

public class MapFactory {
    public MapFactory() {
        new HashMap();
    }
}
