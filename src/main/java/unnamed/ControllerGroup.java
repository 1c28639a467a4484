/*
 * An observable value that owns a map of Subscription entries. Starting it attaches every
 * subscription. Stopping it unregisters each one from its own source, so start and stop are meant
 * to alternate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class ControllerGroup extends ObservableValue {

    /**
     * Values in this map must be Subscription instances; both start and stop cast them.
     */
    public final EntryMap controllers;

    public ControllerGroup() {

        this.controllers = new EntryMap();
    }

    public ControllerGroup(Object value) {

        super(value);
        this.controllers = new EntryMap();
    }

    // Attaches every registered subscription.
    @Override
    public final void start() {

        Iterator iterator = this.controllers.iterator();
        while (true) {
            // The same iterator object is cast again on each pass; the loop ends only when hasNext
            // returns false.
            EntryIterator entries = (EntryIterator) iterator;
            if (!entries.hasNext()) {
                return;
            }
            ((Subscription) ((Map.Entry) entries.next()).getValue()).attach();
        }
    }

    // Removes every registered subscription from its source.
    @Override
    public final void stop() {

        Iterator iterator = this.controllers.iterator();
        while (true) {
            EntryIterator entries = (EntryIterator) iterator;
            if (!entries.hasNext()) {
                return;
            }
            Subscription controller = (Subscription) ((Map.Entry) entries.next()).getValue();
            // Each subscription is removed from the source it holds itself, with the subscription
            // passed as the observer.
            controller.source.removeObserver(controller);
        }
    }
}
