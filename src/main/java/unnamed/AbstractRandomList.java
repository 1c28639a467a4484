/*
 * Abstract list base class that adds the RandomAccess marker and declares nothing else.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends BaseList implements RandomAccess, ListMarker {
}
