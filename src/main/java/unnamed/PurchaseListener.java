package unnamed;

/**
 * Relays purchase events to its target.
 */
public class PurchaseListener {
    public final Object target;

    public PurchaseListener(Object target) {
        this.target = target;
    }
}
