/*
 * Base for sources that create an ObservableState and manage StateListeners, with an atomic
 * listener reference shared with subclasses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObservableSource {
    public final AtomicReference listenerRef = new AtomicReference<>();

    public abstract ObservableState createState();

    public abstract void addListener(StateListener listener);

    public abstract void removeListener(StateListener listener);
}
