package unnamed;

/**
 * Whether the app still offers its purchase: true until the user owns it.
 */
public final class PurchaseAvailability {

    private PurchaseAvailability() {
    }

    public static boolean isAvailable() {
        return !PurchaseService.getInstance().isPremium();
    }
}
