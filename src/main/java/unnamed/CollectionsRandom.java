/*
 * Picks an element of a list at random, using one Random shared by all calls.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

/**
 * Random choice from a list.
 */
public final class CollectionsRandom {
    private static final Random random = new Random();

    private CollectionsRandom() {
    }

    public static <T> T random(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // nextInt(size) yields an index from 0 to size-1, so a three-element list gives 0, 1 or 2.
        return list.get(random.nextInt(list.size()));
    }
}
