/*
 * Mutable holder for a QueueConfig and two lists, queue and history, which start empty.
 * ALLOWED_CODES is a fixed list of five integers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class QueueHolder {

    public static final List ALLOWED_CODES = Arrays.asList(1, 2, 4, 3, 7);
    public QueueConfig config;
    public final ArrayList queue;
    public final ArrayList history;

    public QueueHolder() {
        this.queue = new ArrayList();
        this.history = new ArrayList();
    }
}
