package unnamed;

/**
 * Whether the app shows ads: until the user has bought the removal of ads (the purchase state of
 * PurchaseService).
 */
public final class AdsState {
    private AdsState() {
    }

    public static boolean isEnabled() {
        return !PurchaseService.getInstance().isPremium();
    }
}
